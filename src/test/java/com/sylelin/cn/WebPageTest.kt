package com.sylelin.cn

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.sylelin.cn.h5.AppH5Activity
import com.sylelin.cn.home.activity.MainActivity
import com.sylelin.cn.home.remote.RemoteFragment
import com.sylelin.cn.login.ui.BindPhoneActivity
import com.sylelin.cn.login.ui.RegisterActivity
import com.sylelin.cn.setting.SystemSettingAdapter
import com.sylelin.cn.setting.SystemSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class WebPageTest : AppTestBase() {

    /** Title shown and URL loaded by the web page [from] opened */
    private fun page(from: Activity): Pair<String, String> {
        val intent = nextStarted(from)!!
        assertEquals(AppH5Activity::class.java.name, intent.component!!.className)
        val h5 = launch(AppH5Activity::class.java, intent)
        return h5.findViewById<TextView>(R.id.tool_bar_title).text.toString() to
            shadowOf(h5.binding.appWebview).lastLoadedUrl.trim()
    }

    private fun tap(activity: Activity, id: Int): Activity = activity.also { it.findViewById<View>(id).performClick() }

    /** Quick connect, the agreement and privacy links of register and bind phone, about us */
    @Test
    fun webPagesShowTitleAndUrl() {
        val agreement = "许可协议" to "https://app.example/protocal.html"
        val privacy = "隐私协议" to "https://app.example/private.html"

        val main = launch(MainActivity::class.java)
        main.supportFragmentManager.fragments.filterIsInstance<RemoteFragment>().first().binding.remoteQuick.performClick()
        assertEquals("快速连接" to "https://remote.example/visit.html", page(main))

        val register = launch(RegisterActivity::class.java)
        assertEquals(agreement, page(tap(register, R.id.register_agreement)))
        assertEquals(privacy, page(tap(register, R.id.register_privacy)))
        val bind = launch(BindPhoneActivity::class.java)
        assertEquals(agreement, page(tap(bind, R.id.bind_agreement)))
        assertEquals(privacy, page(tap(bind, R.id.bind_privacy)))

        loginSeed()
        val settings = launch(SystemSettingsActivity::class.java)
        val rv = settings.binding.settingRv
        clickRow(rv, (rv.adapter as SystemSettingAdapter).data.indexOfFirst { it.title == "关于我们" })
        assertEquals("关于我们" to "https://app.example/about.html", page(settings))
    }
}
