/*
 * Covers registration, password recovery and RegisterModel's input rules against the test server.
 * canLogin logs in through AppRepository with the encrypted password to prove which password the
 * server now holds. enterCode fills a CodeLayoutFragment, triggers sending and types the code the
 * server last issued for that phone. The first two tests click through RegisterActivity and
 * FindPwdActivity, while the last calls RegisterModel directly and records every VmState it
 * publishes.
 */
package com.sylelin.cn

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.sylelin.cn.api.AppRepository
import com.sylelin.cn.login.adapter.RegisterModeAdapter
import com.sylelin.cn.login.bean.LoginAo
import com.sylelin.cn.login.encryptPassword
import com.sylelin.cn.login.fragment.CodeLayoutFragment
import com.sylelin.cn.login.model.FindModel
import com.sylelin.cn.login.model.RegisterModel
import com.sylelin.ktxbase.net.VmState
import com.sylelin.cn.login.ui.FindPwdActivity
import com.sylelin.cn.login.ui.LoginActivity
import com.sylelin.cn.login.ui.RegisterActivity
import com.sylelin.cn.login.weight.PwdLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RegisterTest : AppTestBase() {

    /**
     * runBlocking waits for the login call; dataRight() of the reply is what the tests treat as
     * success or failure.
     */
    private fun canLogin(phone: String, pwd: String) = runBlocking {
        AppRepository.login(LoginAo().apply { account = phone; password = pwd.encryptPassword() }).dataRight()
    }

    /** Types the phone, asks for a code and types the code the server issued */
    private fun CodeLayoutFragment.enterCode(phone: String) {
        binding.fCodeLayoutPhone.setText(phone)
        binding.fCodeLayoutSend.performClick()
        // The send button reads "60s" once the countdown starts, which proves the request went
        // out; disposing the subscription stops the countdown for the rest of the test.
        waitFor("code sent") { binding.fCodeLayoutSend.text == "60s" }
        subscribe.dispose()
        binding.fCodeLayoutEdit.setText(server.lastCode(phone))
    }

    private fun PwdLayout.type(pwd: String) = findViewById<EditText>(R.id.account_pwd).setText(pwd)

    @Test
    fun registerWithSceneAndAgreementThenLogin() {
        val reg = launch(RegisterActivity::class.java)
        val scenes = reg.binding.rvRegisterMode.adapter as RegisterModeAdapter
        waitFor("scenes") { scenes.data.isNotEmpty() }
        // Scenes load asynchronously; once loaded, only the first of the three is preselected.
        assertEquals(listOf(true, false, false), scenes.data.map { it.isSelect })

        reg.codeFragment.enterCode("13900000001")
        reg.binding.registerPwd.setText("new12345")
        reg.binding.tvRegister.performClick()
        // Without the agreement checked, the register click shows the tips and goes no further;
        // checking it hides them again.
        assertEquals(View.VISIBLE, reg.binding.registerTips.visibility)
        reg.binding.registerCheck.performClick()
        assertEquals(View.GONE, reg.binding.registerTips.visibility)
        reg.binding.tvRegister.performClick()
        waitFor("registered") { toast() == "注册成功，请进入登录页面登录" }
        // Allows up to 5000 for LoginActivity to be started after the success toast.
        waitFor("login screen", 5000) { nextStarted(reg)?.component?.className == LoginActivity::class.java.name }
        waitFor("register closed") { reg.isFinishing }
        assertTrue(canLogin("13900000001", "new12345"))
    }

    @Test
    fun findPasswordNeedsEqualPasswordsAndReplacesTheOld() {
        val find = launch(FindPwdActivity::class.java)
        find.codeFragment.enterCode(PHONE)
        find.binding.findPwd.type("new12345")
        find.binding.findPwd2.type("new12346")
        find.binding.findConfirm.performClick()
        assertEquals("两次密码不相同", toast())
        // A null editResult shows the mismatch stopped the flow before any request.
        assertNull(ViewModelProvider(find)[FindModel::class.java].editResult.value)

        find.binding.findPwd2.type("new12345")
        find.binding.findConfirm.performClick()
        waitFor("changed") { find.isFinishing }
        assertTrue(canLogin(PHONE, "new12345"))
        // The old PASSWORD no longer logs in, so the new one replaced it rather than being added.
        assertFalse(canLogin(PHONE, PASSWORD))
    }

    @Test
    fun phoneCodeAndPasswordRulesStopTheRequestWithTheirMessage() {
        val model = RegisterModel()
        val sent = mutableListOf<VmState<Any>>()
        model.registerResult.observeForever { sent += it }
        // Each pair is (phone, code, password) and the toast expected for it: empty phone, ten
        // digits, the 146 prefix, empty code, empty password, digits only, letters only, five
        // characters and twenty-one characters.
        listOf(
            Triple("", "1", "abc12345") to "请输入手机号",
            Triple("1390000000", "1", "abc12345") to "请输入正确的手机号",
            Triple("14612345678", "1", "abc12345") to "请输入正确的手机号",
            Triple("13900000001", "", "abc12345") to "请输入验证码",
            Triple("13900000001", "1", "") to "请输入密码",
            Triple("13900000001", "1", "12345678") to "请输入6-20位包含数字和字母的密码",
            Triple("13900000001", "1", "abcdefgh") to "请输入6-20位包含数字和字母的密码",
            Triple("13900000001", "1", "ab123") to "请输入6-20位包含数字和字母的密码",
            Triple("13900000001", "1", "abc12345678901234567x") to "请输入6-20位包含数字和字母的密码"
        ).forEach { (input, msg) ->
            model.startRegister(input.first, input.second, input.third, 1)
            idle()
            // input.toString() is the assertion message, so a failure names its case.
            assertEquals(input.toString(), msg, toast())
        }
        // No rejected input published any state, so every rule is checked before the request.
        assertTrue(sent.isEmpty())
        model.startRegister("13900000001", "1", "abc_12345", 1) // passes every rule: the server judges the code
        waitFor("server reply") { sent.lastOrNull() is VmState.Complete }
        // sent[0] is the state published before the reply, and sent[1] is the server's error;
        // "abc_12345" has nine characters with both digits and letters, so only the code can be
        // refused.
        assertEquals("验证码错误或已失效", (sent[1] as VmState.Error).error.errorMsg)
    }
}
