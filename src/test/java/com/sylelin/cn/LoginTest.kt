/*
 * Exercises both login pages against the test server. The password page refuses empty and
 * malformed phones locally, shows the server's error for a wrong password, and then logs in, opens
 * the main screen and saves the login record. The code page starts its countdown, logs in with the
 * code the server issued, and must dispose the countdown when its fragment goes away.
 */
package com.sylelin.cn

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.sylelin.cn.home.activity.MainActivity
import com.sylelin.cn.login.LoginInfoControl
import com.sylelin.cn.login.bean.LoginInfoBean
import com.sylelin.cn.login.fragment.CodeLayoutFragment
import com.sylelin.cn.login.fragment.LoginPwdFragment
import com.sylelin.cn.login.model.LoginModel
import com.sylelin.cn.login.ui.LoginActivity
import com.sylelin.ktxbase.utils.KvUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginTest : AppTestBase() {

    /**
     * Returns the first attached fragment of type F. first() throws if none is attached, so the
     * pages must exist by the time it is called.
     */
    private inline fun <reified F> FragmentActivity.frag(): F = supportFragmentManager.fragments.filterIsInstance<F>().first()

    @Test
    fun passwordLoginChecksPhoneShowsServerErrorAndSavesLogin() {
        val login = launch(LoginActivity::class.java)
        val pwd = login.frag<LoginPwdFragment>()
        val state = ViewModelProvider(login)[LoginModel::class.java].loginResult
        // Fills the phone and password fields, taps the login button and idles the main looper so
        // the toast or request has happened before the next assertion.
        fun tryLogin(phone: String, password: String) {
            pwd.binding.account.setText(phone)
            pwd.binding.loginPwdLayout.findViewById<EditText>(R.id.account_pwd).setText(password)
            login.binding.tvLogin.performClick()
            idle()
        }
        tryLogin("", PASSWORD)
        assertEquals("请输入手机号", toast())
        // Ten digits, so the phone format check refuses it before any request is built.
        tryLogin("1380013800", PASSWORD)
        assertEquals("请输入正确的手机号", toast())
        assertNull(state.value) // nothing sent

        tryLogin(PHONE, "wrong123")
        waitFor("error toast") { toast() == "账号或密码错误" }
        assertFalse(LoginInfoControl.isLogin())

        tryLogin(PHONE, PASSWORD)
        waitFor("login") { LoginInfoControl.isLogin() }
        assertEquals(MainActivity::class.java.name, nextStarted(login)?.component?.className)
        // Reads the stored login record back from key-value storage. It must hold the phone used
        // and the same authorization the login control reports.
        val saved = KvUtils.decodeParcelable("xuan_userLoginInfo", LoginInfoBean::class.java)
        assertEquals(PHONE, saved?.account)
        assertEquals(LoginInfoControl.getAuthorization(), saved?.authorization)
        waitFor("login screen closed") { login.isFinishing }
    }

    @Test
    fun smsCodeCountdownAndCodeLogin() {
        val login = launch(LoginActivity::class.java)
        // Page 1 of the login pager is the code page.
        login.binding.loginVp.currentItem = 1
        val code = login.frag<CodeLayoutFragment>()
        code.binding.fCodeLayoutPhone.setText(PHONE)
        code.binding.fCodeLayoutSend.performClick()
        waitFor("countdown") { code.binding.fCodeLayoutSend.text == "60s" }
        assertFalse(code.binding.fCodeLayoutSend.isClickable)
        assertEquals("验证码发送成功，请注意查收", toast())
        // Allows 3000 ms for the label to move from 60s to 59s, one step of the countdown.
        waitFor("tick", 3000) { code.binding.fCodeLayoutSend.text == "59s" }

        // Uses the code the server recorded for this phone, so the login sends a code that was
        // actually issued.
        code.binding.fCodeLayoutEdit.setText(server.lastCode(PHONE))
        login.binding.tvLogin.performClick()
        waitFor("code login") { LoginInfoControl.isLogin() }
        assertEquals(MainActivity::class.java.name, nextStarted(login)?.component?.className)
        waitFor("login screen closed") { login.isFinishing }
        // Removing the fragment ends its view, and the countdown subscription must be disposed by
        // then, or it would keep writing to a view that no longer exists.
        login.supportFragmentManager.beginTransaction().remove(code).commitNow()
        assertTrue("countdown outlives its view", code.subscribe.isDisposed)
    }
}
