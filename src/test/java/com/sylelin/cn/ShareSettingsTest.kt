/*
 * Covers the share popup, the settings rows and their actions, WeChat bind and unbind, changing
 * the password and the cache size text. WeChat cannot receive requests here, so wxSent counts the
 * SDK's failed-send log lines to measure how many requests reached the SDK. contents reads the
 * settings adapter's row texts. Flows are checked through LoginInfoControl, the server via
 * AppRepository, dialogs and started intents.
 */
package com.sylelin.cn

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.sylelin.cn.api.AppRepository
import com.sylelin.cn.define.SHARE_URL
import com.sylelin.cn.h5.AppH5Activity
import com.sylelin.cn.home.activity.MainActivity
import com.sylelin.cn.home.fragment.MineFragment
import com.sylelin.cn.login.LoginInfoControl
import com.sylelin.cn.login.bean.LoginAo
import com.sylelin.cn.login.encryptPassword
import com.sylelin.cn.login.ui.LoginActivity
import com.sylelin.cn.password.ResetPwdActivity
import com.sylelin.cn.setting.LogOutDialog
import com.sylelin.cn.setting.SystemSettingAdapter
import com.sylelin.cn.setting.SystemSettingsActivity
import com.sylelin.cn.setting.UnBindWxDialog
import com.sylelin.cn.share.SharePop
import com.sylelin.cn.weight.CommonTipsDialog
import com.sylelin.cn.wxapi.WXEntryActivity
import com.sylelin.ktxbase.extension.size
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File

class ShareSettingsTest : AppTestBase() {

    /** What the WeChat SDK logged for requests it could not hand to WeChat (not installed here) */
    private fun wxSent() = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")
        .count { it.msg == "sendReq failed for wechat app signature check failed" }

    private fun SystemSettingsActivity.contents() = (binding.settingRv.adapter as SystemSettingAdapter).data.map { it.content }

    /** WeChat friends / moments ask first, then go to the SDK; copy link */
    @Test
    fun sharePop() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        // Shows a fresh SharePop and clicks a row: rows 0 and 1 are the two WeChat targets and row
        // 2 copies the link.
        fun tap(pos: Int) {
            SharePop(main).show(SharePop::class.java); idle()
            clickRow((main.supportFragmentManager.findFragmentByTag("SharePop") as SharePop).binding.shareRv, pos)
        }
        fun ask() = (ShadowDialog.getLatestDialog() as CommonTipsDialog).also {
            assertEquals("“示例应用” 想要打开 “微信”", it.findViewById<TextView>(R.id.common_tips_title).text.toString())
        }
        tap(0)
        // Nothing reaches the SDK until the dialog is confirmed, and cancelling leaves the count
        // unchanged.
        assertEquals(0, wxSent())
        ask().findViewById<TextView>(R.id.common_tips_confirm).performClick()
        assertEquals(1, wxSent())
        tap(1)
        ask().findViewById<TextView>(R.id.common_tips_cancel).performClick()
        assertEquals(1, wxSent())
        tap(1)
        ask().findViewById<TextView>(R.id.common_tips_confirm).performClick()
        assertEquals(2, wxSent())

        // Rotation while the pop shows: the fragment manager makes it anew, and it still works
        SharePop(main).show(SharePop::class.java); idle()
        // recreate builds a new activity, whose fragment manager restores SharePop under the same
        // tag; its copy row still works.
        screen.recreate()
        clickRow((screen.get().supportFragmentManager.findFragmentByTag("SharePop") as SharePop).binding.shareRv, 2)
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(SHARE_URL, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", toast())
    }

    /** Rows, clear cache, about us, log out */
    @Test
    fun settings() {
        loginSeed()
        val app = RuntimeEnvironment.getApplication()
        // 3000 bytes ensure the cache row shows a KB size before clearing, and "0B" after.
        File(app.cacheDir, "junk").writeBytes(ByteArray(3000))
        val main = launch(MainActivity::class.java)
        val s = launch(SystemSettingsActivity::class.java)
        val rows = s.contents()
        // The first three rows show the phone, the WeChat binding and change password.
        assertEquals(listOf(PHONE, "已绑定", "修改密码"), rows.take(3))
        assertTrue(rows[3]!!.endsWith("KB"))
        clickRow(s.binding.settingRv, 3)
        assertEquals("0B", s.contents()[3])

        // Row 4 opens the about page in AppH5Activity with its title and a URL ending
        // "/about.html".
        clickRow(s.binding.settingRv, 4)
        val about = nextStarted(s)!!
        assertEquals(AppH5Activity::class.java.name, about.component?.className)
        assertEquals("关于我们", about.getStringExtra(AppH5Activity.APP_H5_TITLE))
        assertTrue(about.getStringExtra(AppH5Activity.APP_H5_URL)!!.endsWith("/about.html"))

        s.binding.settingExit.performClick()
        (ShadowDialog.getLatestDialog() as LogOutDialog).binding.logOutConfirm.performClick()
        // Logging out completes asynchronously, after which MainActivity starts LoginActivity, the
        // stored phone is empty, the mine page shows its logged-out view and settings closes.
        waitFor("logged out") { !LoginInfoControl.isLogin() }
        assertEquals(LoginActivity::class.java.name, nextStarted(main)?.component?.className)
        assertEquals("", com.sylelin.cn.login.UserDetailsControl.getUserPhone())
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        assertEquals(View.VISIBLE, mine.binding.noLogin.visibility)
        waitFor("other screens closed") { s.isFinishing }
    }

    /** WeChat unbind through its dialog, bind through WeChat's reply */
    @Test
    fun weChatUnbindAndBind() {
        loginSeed()
        val s = launch(SystemSettingsActivity::class.java)
        // With WeChat bound, row 1 opens the unbind dialog; once it is unbound, the same row sends
        // an auth request instead.
        clickRow(s.binding.settingRv, 1)
        (ShadowDialog.getLatestDialog() as UnBindWxDialog).binding.unbind.performClick()
        waitFor("unbound") { s.contents()[1] == "未绑定" }
        assertNull(runBlocking { AppRepository.getUserDetails().data!!.unionId })

        clickRow(s.binding.settingRv, 1)
        assertEquals(1, wxSent())
        // An auth reply with code "newwx" goes through WXEntryActivity; the server then reports
        // unionId "union_newwx".
        val resp = SendAuth.Resp().apply { errCode = 0; code = "newwx"; state = "xuan_wx_login" }
        launch(WXEntryActivity::class.java, wxReply(resp))
        waitFor("bound") { s.contents()[1] == "已绑定" }
        assertEquals("绑定微信成功", toast())
        assertEquals("union_newwx", runBlocking { AppRepository.getUserDetails().data!!.unionId })
    }

    /** Change password: code to the user's own phone, two passwords, then logged out */
    @Test
    fun changePassword() {
        loginSeed()
        launch(MainActivity::class.java)
        val s = launch(SystemSettingsActivity::class.java)
        clickRow(s.binding.settingRv, 2)
        val r = launch(ResetPwdActivity::class.java, nextStarted(s))
        // The phone is shown with its middle four digits masked.
        assertEquals("138****8000", r.binding.resetPhone.text.toString())
        r.binding.resetSend.performClick()
        waitFor("code sent") { r.binding.resetSend.text.endsWith("s") }
        r.binding.resetCode.setText(server.lastCode(PHONE))
        r.binding.resetNewPwd.setText("new12345")
        r.binding.resetConfirmPwd.setText("new54321")
        r.binding.resetConfirm.performClick()
        // idle lets the mismatch toast post before it is read.
        idle()
        assertEquals("两次密码不相同", toast())
        r.binding.resetConfirmPwd.setText("new12345")
        r.binding.resetConfirm.performClick()
        waitFor("logged out") { !LoginInfoControl.isLogin() }
        val ao = LoginAo().apply { account = PHONE; password = "new12345".encryptPassword() }
        // The new password logs in on the server after the forced logout.
        assertTrue(runBlocking { AppRepository.login(ao).data != null })
        waitFor("other screens closed") { r.isFinishing }
    }

    /** Cache sizes: bytes, whole KB, MB and GB with up to two decimals */
    @Test
    fun cacheSizeFormat() {
        // 1023 stays in bytes; 1536 is 1.5 KB but shows as "1KB"; 1572864 is 1.5 × 1048576, giving
        // "1.5MB"; 1342177280 is 1.25 × 1073741824, giving "1.25GB".
        assertEquals(listOf("0B", "1023B", "1KB", "1.5MB", "1.25GB"),
            listOf(0L, 1023L, 1536L, 1572864L, 1342177280L).map { size(it) })
    }
}
