/*
 * Starts the splash screen twice in one test. The first start routes to the welcome screen and
 * finishes the splash. The second start, with the state the first one left, routes straight to the
 * main screen.
 */
package com.sylelin.cn

import com.sylelin.cn.home.activity.MainActivity
import com.sylelin.cn.splash.ui.SplashActivity
import com.sylelin.cn.splash.ui.WelComeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

class LaunchTest : AppTestBase() {

    @Test
    fun firstLaunchShowsWelcomeThenMain() {
        val first = launch(SplashActivity::class.java)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(WelComeActivity::class.java.name, nextStarted(first)?.component?.className)
        assertTrue(first.isFinishing)

        // This half depends on state left by the first launch, so the two halves must run in this
        // order.
        val second = launch(SplashActivity::class.java)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(MainActivity::class.java.name, nextStarted(second)?.component?.className)
    }
}
