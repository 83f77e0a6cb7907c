/*
 * Checks the main screen's bottom tabs, the logout event and the double-back exit. tab() pairs the
 * pager position with the selected icon, so every assertion proves that both moved together.
 * Logged in, the screen fetches user details, and a logout event clears login and details, opens
 * login with flag 1 and returns to tab 0. Logged out, the equipment tab opens login instead of
 * switching.
 */
package com.sylelin.cn

import android.view.KeyEvent
import com.sylelin.cn.home.activity.MainActivity
import com.sylelin.cn.login.LoginInfoControl
import com.sylelin.cn.login.UserDetailsControl
import com.sylelin.cn.login.ui.LoginActivity
import com.sylelin.ktxbase.extension.postEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import java.security.Permission

class MainTest : AppTestBase() {

    /**
     * Pager item paired with the index of the selected icon among remote, equipment and mine.
     * indexOfFirst gives -1 when no icon is selected.
     */
    private fun MainActivity.tab() = binding.mainVp.currentItem to
        listOf(binding.mainRemoteIcon, binding.mainEquipIcon, binding.mainMineIcon).indexOfFirst { it.isSelected }

    @Test
    fun loggedInTabsDetailsAndLogoutEvent() {
        loginSeed()
        // Clears cached details so the name can only come back from the fetch the main screen
        // makes.
        UserDetailsControl.clearUserInfo()
        val main = launch(MainActivity::class.java)
        waitFor("user details") { UserDetailsControl.getUserName() == "张三" }
        assertEquals(0 to 0, main.tab())
        main.binding.mainEquipLayout.performClick()
        assertEquals(1 to 1, main.tab())
        main.binding.mainMineLayout.performClick()
        assertEquals(2 to 2, main.tab())

        postEvent("userLogoutEvent")
        idle()
        assertFalse(LoginInfoControl.isLogin())
        assertEquals("", UserDetailsControl.getUserName())
        val open = nextStarted(main)
        assertEquals(LoginActivity::class.java.name, open?.component?.className)
        assertEquals(1, open?.getIntExtra(LoginActivity.LOGIN_FLAG, 0))
        assertEquals(0 to 0, main.tab())
    }

    @Test
    fun loggedOutEquipmentAsksLoginAndDoubleBackExits() {
        val main = launch(MainActivity::class.java)
        main.binding.mainMineLayout.performClick()
        // From the mine tab, the equipment tap opens login and leaves both pager and icon at 2.
        main.binding.mainEquipLayout.performClick()
        assertEquals(2 to 2, main.tab())
        assertEquals(LoginActivity::class.java.name, nextStarted(main)?.component?.className)

        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        main.dispatchKeyEvent(back)
        idle()
        assertEquals("再按一次退出程序!", toast())
        assertFalse(main.isFinishing)
        // A security manager that throws from checkExit turns the app's exit into a catchable
        // exception carrying the status. This keeps the test JVM alive. The previous manager is
        // restored in finally.
        val old = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            main.dispatchKeyEvent(back)
            fail("second back press did not exit")
        } catch (e: SecurityException) {
            assertEquals("exit 0", e.message)
        } finally {
            System.setSecurityManager(old)
        }
        assertTrue(main.isFinishing)
    }
}
