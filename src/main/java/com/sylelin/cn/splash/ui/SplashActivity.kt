/*
 * Splash screen that waits one second on the UI thread and then finishes itself. On first launch
 * it routes to the welcome pages, and otherwise to the main screen.
 */
package com.sylelin.cn.splash.ui

import android.os.Bundle
import com.blankj.utilcode.util.ThreadUtils
import com.sylelin.cn.databinding.ActivitySplashBinding
import com.sylelin.cn.home.activity.MainActivity
import com.sylelin.ktxbase.annotation.BarType
import com.sylelin.ktxbase.annotation.Mode
import com.sylelin.ktxbase.base.BaseActivity
import com.sylelin.ktxbase.extension.sFinish
import com.sylelin.ktxbase.utils.KvUtils

@BarType(Mode.DARK)
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun afterInit(savedInstanceState: Bundle?) {

        ThreadUtils.runOnUiThreadDelayed({
            // When the stored show_welcome flag is not true, the welcome pages open and the flag
            // is then set to true. Later launches therefore take the else branch to MainActivity.
            if (!KvUtils.decodeBoolean("show_welcome")) {
                WelComeActivity.openActivity(this, 0)
                KvUtils.encode("show_welcome", true)
            } else {
                MainActivity.openActivity(this)
            }
            // Finishing after either launch keeps the splash out of the back stack.
            sFinish()
        }, 1000)


    }

    override fun createObserver() {

    }
}
