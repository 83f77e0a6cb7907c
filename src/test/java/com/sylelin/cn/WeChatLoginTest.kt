package com.sylelin.cn

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import com.sylelin.cn.home.activity.MainActivity
import com.sylelin.cn.login.LoginInfoControl
import com.sylelin.cn.login.ui.BindPhoneActivity
import com.sylelin.cn.login.ui.LoginActivity
import com.sylelin.cn.wxapi.WXEntryActivity
import com.sylelin.cn.wxapi.WxObject
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class WeChatLoginTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** WeChat "installed": a com.tencent.mm package with the certificate the SDK checks for */
    private fun installWeChat() {
        val sdk = MMessageActV2::class.java.getResourceAsStream("/com/tencent/mm/opensdk/openapi/WXApiImplComm.class")!!.readBytes().toString(Charsets.ISO_8859_1)
        val cert = Regex("308202eb[0-9a-f]+").find(sdk)!!.value
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature(cert)) })
    }

    private fun weChatReply(code: String) = wxReply(SendAuth.Resp().also { it.code = code; it.state = WxObject.WX_LOGIN_STATE })

    @Test
    fun weChatButtonSendsAuthAndBoundReplyLogsIn() {
        installWeChat()
        val login = launch(LoginActivity::class.java)
        login.binding.loginWx.performClick()
        val req = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", req.component?.packageName)
        val sent = SendAuth.Req(req.extras)
        assertEquals("snsapi_userinfo" to WxObject.WX_LOGIN_STATE, sent.scope to sent.state)

        val entry = launch(WXEntryActivity::class.java, weChatReply("wxbound"))
        waitFor("wechat login") { LoginInfoControl.isLogin() }
        assertEquals(MainActivity::class.java.name, nextStarted(entry)?.component?.className)
        waitFor("entry closed") { entry.isFinishing && login.isFinishing }
    }

    @Test
    fun unboundReplyOpensBindPhoneWhichBindsAndLogsIn() {
        launch(LoginActivity::class.java) // WeChat answers over the login screen
        val entry = launch(WXEntryActivity::class.java, weChatReply("wxnew"))
        val open = waitForStart(entry, BindPhoneActivity::class.java)
        val bind = launch(BindPhoneActivity::class.java, open)
        val codeFragment = bind.codeFragment
        codeFragment.binding.fCodeLayoutPhone.setText(PHONE)
        codeFragment.binding.fCodeLayoutSend.performClick()
        waitFor("code") { codeFragment.binding.fCodeLayoutSend.text == "60s" }
        codeFragment.subscribe.dispose()
        codeFragment.binding.fCodeLayoutEdit.setText(server.lastCode(PHONE))
        bind.binding.bindConfirm.performClick()
        assertEquals(android.view.View.VISIBLE, bind.binding.bindTips.visibility) // agreement not ticked
        bind.binding.registerCheck.performClick()
        bind.binding.bindConfirm.performClick()
        waitFor("bound login") { LoginInfoControl.isLogin() }
        assertEquals(MainActivity::class.java.name, nextStarted(bind)?.component?.className)
        waitFor("bind closed") { bind.isFinishing }
    }

    private fun waitForStart(a: android.app.Activity, cls: Class<*>): Intent {
        var i: Intent? = null
        waitFor(cls.simpleName) { i = nextStarted(a); i?.component?.className == cls.name }
        return i!!
    }
}
