/*
 * Checks the development screens. A bare AppCompatActivity is the host: it starts TestActivity2
 * and holds TestLazyFragment. TestBottomPop is anchored on TestActivity2's text view.
 */
package com.sylelin.cn

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DevScreensTest : AppTestBase() {

    /** TestActivity2 shows its content and toasts on tap; TestLazyFragment and TestBottomPop show their views */
    @Test
    fun devScreens() {
        val host = launch(AppCompatActivity::class.java)
        TestActivity2.openActivity(host)
        // openActivity only records the start under Robolectric, so the test launches
        // TestActivity2 itself with the recorded intent.
        val t = launch(TestActivity2::class.java, nextStarted(host))
        assertEquals("我我我的测试", t.binding.tvMain2.text.toString())
        t.binding.tvMain2.performClick()
        // The toast is read right after the click, without idling the looper.
        assertEquals("哈哈哈", toast())

        val f = TestLazyFragment.newInstance(1) as TestLazyFragment
        // commitNow attaches the fragment at once, so its binding exists for the checks below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        assertEquals("我在测试", f.binding.tvTest.text.toString())
        assertEquals(View.VISIBLE, f.binding.btnTest.visibility)

        val pop = TestBottomPop(t)
        pop.showAsDropDown(t.binding.tvMain2)
        assertTrue(pop.isShowing)
        assertEquals("测试", (pop.contentView as TextView).text.toString())
        // After dismiss the popup must report that it is no longer showing.
        pop.dismiss()
        assertFalse(pop.isShowing)
    }
}
