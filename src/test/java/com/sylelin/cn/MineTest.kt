/*
 * Checks the mine tab's header and function rows before and after login, and how
 * UserDetailsControl joins the address and decides whether a profile is complete. Logged out, the
 * header and every row open login. After loginSeed the same fragment shows the name, and rows 0, 1
 * and 3 start their screens, row 2 shows the share sheet and row 4 dials CUSTOMER_NUMBER. The
 * second test hosts a MineFragment in a bare activity and saves details directly, so the header
 * must follow each saved record without any network call.
 */
package com.sylelin.cn

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.sylelin.cn.define.CUSTOMER_NUMBER
import com.sylelin.cn.home.activity.MainActivity
import com.sylelin.cn.home.fragment.MineFragment
import com.sylelin.cn.login.UserDetailsBean
import com.sylelin.cn.login.UserDetailsControl
import com.sylelin.cn.login.ui.LoginActivity
import com.sylelin.cn.organize.MyOrganizationActivity
import com.sylelin.cn.personal.PersonalActivity
import com.sylelin.cn.setting.SystemSettingsActivity
import com.sylelin.cn.share.SharePop
import com.sylelin.cn.suggest.SuggestionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MineTest : AppTestBase() {

    /**
     * Class name of the activity the main screen started most recently, or null if none was
     * started.
     */
    private fun started(main: MainActivity) = nextStarted(main)?.component?.className

    /** Header logged out / in, and each function row */
    @Test
    fun mineTabHeaderAndRows() {
        val main = launch(MainActivity::class.java)
        main.binding.mainMineLayout.performClick(); idle()
        // single() fails if the tab tap created no mine fragment or more than one.
        val b = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().binding
        assertEquals(View.VISIBLE, b.noLogin.visibility)
        assertEquals(View.GONE, b.mineInfoLayout.visibility)
        b.minePersonalMsg.performClick()
        assertEquals(LoginActivity::class.java.name, started(main))
        clickRow(b.mineFunction, 0)
        assertEquals(LoginActivity::class.java.name, started(main))

        // The header already on screen must update after login without a relaunch.
        loginSeed(); idle()
        assertEquals("张三", b.mineName.text.toString())
        assertEquals(View.GONE, b.mineFill.visibility)
        b.minePersonalMsg.performClick()
        assertEquals(PersonalActivity::class.java.name, started(main))
        mapOf(0 to MyOrganizationActivity::class.java, 1 to SuggestionActivity::class.java,
            3 to SystemSettingsActivity::class.java).forEach { (row, cls) ->
            clickRow(b.mineFunction, row)
            assertEquals(cls.name, started(main))
        }
        // Row 2 shows a dialog fragment tagged SharePop instead of starting an activity.
        clickRow(b.mineFunction, 2)
        assertTrue(main.supportFragmentManager.findFragmentByTag("SharePop") is SharePop)
        clickRow(b.mineFunction, 4)
        val dial = nextStarted(main)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:$CUSTOMER_NUMBER", dial.dataString)
    }

    /** Address joining, isFullUserInfo and the header's name fallback and fill hint */
    @Test
    fun incompleteProfile() {
        // Saves a record that varies only the name and the three address parts, keeping the other
        // fields fixed.
        fun save(name: String?, province: String?, city: String?, area: String?) = UserDetailsControl.saveUserInfo(
            UserDetailsBean("10001", name, "a@example.com", PHONE, 101, province, city, area, "", null))
        loginSeed()
        val host = launch(AppCompatActivity::class.java)
        val mine = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()

        // Null parts are skipped when joining. Province and area with a null city give "广东省,南山区".
        // An empty name makes the header show the fill-in hint text and the fill marker.
        save("", "广东省", null, "南山区"); idle()
        assertEquals("广东省,南山区", UserDetailsControl.getUserAddress())
        assertFalse(UserDetailsControl.isFullUserInfo())
        assertEquals("完善个人资料", mine.binding.mineName.text.toString())
        assertEquals(View.VISIBLE, mine.binding.mineFill.visibility)

        // With all three parts null the address is an empty string, and the profile is still
        // incomplete.
        save("李四", null, null, null)
        assertEquals("", UserDetailsControl.getUserAddress())
        assertFalse(UserDetailsControl.isFullUserInfo())
        // A name and all three parts make the profile complete, so the header shows the name and
        // hides the fill marker.
        save("李四", "广东省", "深圳市", "南山区"); idle()
        assertEquals("广东省,深圳市,南山区", UserDetailsControl.getUserAddress())
        assertTrue(UserDetailsControl.isFullUserInfo())
        assertEquals("李四", mine.binding.mineName.text.toString())
        assertEquals(View.GONE, mine.binding.mineFill.visibility)
    }
}
