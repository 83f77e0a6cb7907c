package com.sylelin.cn

import android.view.View
import com.sylelin.cn.home.activity.MainActivity
import com.sylelin.cn.login.ui.LoginActivity
import com.sylelin.cn.login.ui.RegisterActivity
import com.sylelin.cn.splash.ui.SignUpFragment
import com.sylelin.cn.splash.ui.WelComeActivity
import com.sylelin.cn.splash.ui.WelcomeFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class WelcomeTest : AppTestBase() {

    @Test
    fun introPagesWithDotsThenSignUpButtons() {
        val w = launch(WelComeActivity::class.java)
        val dots = w.binding.dotContainer
        val texts = (0..2).map { page ->
            w.binding.vp.currentItem = page
            idle()
            assertEquals(View.VISIBLE, dots.visibility)
            assertEquals(listOf(0, 1, 2, 3).map { it == page }, (0..3).map { dots.getChildAt(it).isSelected })
            (w.supportFragmentManager.fragments.filterIsInstance<WelcomeFragment>().first { it.isResumed }).binding.welcomeItemText.text
        }
        assertEquals(listOf("垂直领域 解决专家", "方便快捷 多种监控", "设备状态 时刻知道"), texts.map { it.toString() })
        w.binding.vp.currentItem = 3
        idle()
        assertEquals(View.GONE, dots.visibility)

        val signUp = w.supportFragmentManager.fragments.filterIsInstance<SignUpFragment>().first()
        signUp.binding.tvLogin.performClick()
        nextStarted(w)!!.let {
            assertEquals(LoginActivity::class.java.name, it.component?.className)
            assertEquals(1, it.getIntExtra(LoginActivity.LOGIN_FLAG, 0))
        }
        signUp.binding.tvRegister.performClick()
        nextStarted(w)!!.let {
            assertEquals(RegisterActivity::class.java.name, it.component?.className)
            assertEquals(1, it.getIntExtra(RegisterActivity.REGISTER_FLAG, 0))
        }
        signUp.binding.tvLook.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(w)?.component?.className)
        waitFor("welcome closed") { w.isFinishing }
    }
}
