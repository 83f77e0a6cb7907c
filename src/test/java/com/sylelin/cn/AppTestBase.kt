package com.sylelin.cn

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.sylelin.cn.api.AppRepository
import com.sylelin.cn.api.SERVER_PROPERTY
import com.sylelin.cn.login.bean.LoginAo
import com.sylelin.cn.login.encryptPassword
import kotlinx.coroutines.runBlocking
import com.sylelin.cn.login.LoginInfoControl
import com.sylelin.cn.login.UserDetailsControl
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Robolectric tests against a fresh stand-in server on 127.0.0.1 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    companion object {
        const val PHONE = "13800138000"
        const val PASSWORD = "abc12345"
    }

    lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer().start()
        System.setProperty(SERVER_PROPERTY, server.url)
        LoginInfoControl.clearUserInfo()
        UserDetailsControl.clearUserInfo()
    }

    @After
    fun stopServer() = server.stop()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (network replies arrive on other threads) */
    fun waitFor(what: String = "condition", timeoutMs: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    fun <A : Activity> launch(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent).setup().get()

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** Logs the seed account in through the app's own API and stores it as the app does */
    fun loginSeed() = runBlocking {
        val ao = LoginAo().apply { account = PHONE; password = PASSWORD.encryptPassword() }
        LoginInfoControl.saveUserInfo(AppRepository.login(ao).data!!)
        UserDetailsControl.saveUserInfo(AppRepository.getUserDetails().data)
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}
