/*
 * Shared base for Robolectric tests that run the app against a StubServer. Before each test it
 * starts a new server, points the app at it through the SERVER_PROPERTY system property, and
 * clears stored login and user details. After each test it stops the server and resets
 * process-wide singletons. Helpers drive the main looper, launch activities, log in the seed
 * account, read toasts, reach listeners that have no shadow, lay out RecyclerView rows and build
 * WeChat replies.
 */
package com.sylelin.cn

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.sylelin.cn.api.AppRepository
import com.sylelin.cn.api.SERVER_PROPERTY
import com.sylelin.cn.login.bean.LoginAo
import com.sylelin.cn.login.encryptPassword
import kotlinx.coroutines.runBlocking
import com.sylelin.cn.login.LoginInfoControl
import com.sylelin.cn.login.UserDetailsControl
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Robolectric tests against a fresh stand-in server on 127.0.0.1 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    companion object {
        /**
         * Seed account credentials; loginSeed and the tests expect StubServer to accept them.
         */
        const val PHONE = "13800138000"
        const val PASSWORD = "abc12345"
    }

    lateinit var server: StubServer

    @Before
    fun startServer() {
        // A new server for every test, so changes made by one test, such as an organisation
        // switch, never reach the next.
        server = StubServer().start()
        // The app reads its server address from this property, and KtxbaseTest overwrites it
        // during a test, so it is set again every time.
        System.setProperty(SERVER_PROPERTY, server.url)
        // Both stores are cleared, so every test starts logged out unless it calls loginSeed.
        LoginInfoControl.clearUserInfo()
        UserDetailsControl.clearUserInfo()
    }

    /** Screens of one test must not answer the next one's events or close its screens */
    @After
    fun stopServer() {
        server.stop()
        // Nulling EventBus's cached default instance makes the next getDefault build a new bus
        // with no subscribers from old screens. Emptying ActivityUtils's private list keeps finish
        // calls in the next test away from this test's activities.
        org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        (com.sylelin.ktxbase.utils.ActivityUtils::class.java.getDeclaredField("activities")
            .apply { isAccessible = true }.get(com.sylelin.ktxbase.utils.ActivityUtils) as MutableList<*>).clear()
    }

    /**
     * Runs the tasks already due on the main looper without moving its clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper, its clock moving with the wait, until [done] holds (network replies arrive on other threads) */
    fun waitFor(what: String = "condition", timeoutMs: Long = 8000, done: () -> Boolean) {
        // The wall clock bounds the wait. Each round moves the looper clock 20ms, so delayed posts
        // and timers fire, then sleeps 20ms so network threads can post back. With the default
        // 8000ms that is at most about 200 rounds before the test fails and names what.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /**
     * setup takes the activity through create, start, resume and visible, so the returned activity
     * is resumed.
     */
    fun <A : Activity> launch(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Each call consumes one recorded start, so a second call returns the following start or null.
     */
    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** Logs the seed account in through the app's own API and stores it as the app does */
    fun loginSeed() = runBlocking {
        // The password is passed through encryptPassword before login, the form the server expects
        // from the app.
        val ao = LoginAo().apply { account = PHONE; password = PASSWORD.encryptPassword() }
        // data!! fails the test at once if login returns no data.
        LoginInfoControl.saveUserInfo(AppRepository.login(ao).data!!)
        UserDetailsControl.saveUserInfo(AppRepository.getUserDetails().data)
    }

    /** Latest toast text; blankj ToastUtils puts it in its own view (android.R.id.message) */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
        ?: ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()

    /** A user's pull on a SwipeRefreshLayout: its refresh listener (no shadow reaches it) */
    fun pull(swipe: androidx.swiperefreshlayout.widget.SwipeRefreshLayout) =
        (swipe.javaClass.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
            as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /** Row [pos] of a RecyclerView, laid out first so its rows exist */
    fun row(rv: androidx.recyclerview.widget.RecyclerView, pos: Int): android.view.View {
        val exactly = android.view.View.MeasureSpec.EXACTLY
        // The 1080 by 5000 px viewport lays out enough rows for the lookup below; a position with
        // no laid-out holder makes !! fail the test.
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(5000, exactly))
        rv.layout(0, 0, 1080, 5000)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Taps row [pos] of a RecyclerView */
    fun clickRow(rv: androidx.recyclerview.widget.RecyclerView, pos: Int) {
        row(rv, pos).performClick()
        // Runs what the click posted, such as a popup dismissal or a started screen.
        idle()
    }

    /** WeChat's reply Intent to WXEntryActivity, sent through the SDK's own channel as WeChat sends it */
    fun wxReply(resp: com.tencent.mm.opensdk.modelbase.BaseResp): Intent {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The response is written into the bundle with the SDK's own toBundle.
        val extras = android.os.Bundle().apply { resp.toBundle(this); putString("wx_token_key", "com.tencent.mm.openapi.token") }
        // Robolectric records the Intent the SDK builds instead of starting it, so it is taken
        // back from the shadow application and handed to the caller to launch WXEntryActivity
        // with.
        com.tencent.mm.opensdk.channel.MMessageActV2.send(app, com.tencent.mm.opensdk.channel.MMessageActV2.Args().apply {
            targetPkgName = app.packageName; content = "weixin://sendresp?appid=" + com.sylelin.cn.api.WX_APP_ID; bundle = extras
        })
        return shadowOf(app).nextStartedActivity
    }
}
