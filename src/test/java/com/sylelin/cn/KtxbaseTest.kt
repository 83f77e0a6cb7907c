/*
 * Checks the base library behaviour that the login and account code relies on. It covers the state
 * sequence from launchVmRequest, error mapping in ApiException.build, and login data kept through
 * KvUtils. It also covers which screens close on login and logout, the shared loading view, the
 * pager adapter's page swap and the tips dialog.
 */
package com.sylelin.cn

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonParseException
import com.sylelin.cn.api.AppRepository
import com.sylelin.cn.api.SERVER_PROPERTY
import com.sylelin.cn.home.activity.MainActivity
import com.sylelin.cn.login.LoginInfoControl
import com.sylelin.cn.login.bean.LoginAo
import com.sylelin.cn.login.bean.LoginInfoBean
import com.sylelin.cn.login.login2home
import com.sylelin.cn.login.logout
import com.sylelin.cn.login.ui.FindPwdActivity
import com.sylelin.cn.login.ui.LoginActivity
import com.sylelin.cn.weight.CommonTipsDialog
import com.sylelin.ktxbase.base.BaseFragmentAdapter
import com.sylelin.ktxbase.extension.isShowLoading
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.model.BaseViewModel
import com.sylelin.ktxbase.net.ApiException
import com.sylelin.ktxbase.net.BaseEntity
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.net.launchVmRequest
import com.sylelin.ktxbase.utils.KvUtils
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** Rules of the base library the account jobs rest on */
class KtxbaseTest : AppTestBase() {

    /**
     * Runs request through launchVmRequest on a plain BaseViewModel and records each posted state
     * until Complete arrives, which is the last state of every request.
     */
    private fun <T> states(show: Boolean, request: suspend () -> BaseEntity<T>): List<Any> {
        val seen = mutableListOf<Any>()
        // observeForever needs no lifecycle owner. Error states are stored as code and message
        // pairs, so whole lists can be compared with equals.
        val live = MutableLiveData<VmState<T>>().apply { observeForever { s -> seen += (s as? VmState.Error)?.error?.let { it.errorCode to it.errorMsg } ?: s } }
        BaseViewModel().launchVmRequest(show, request, live)
        waitFor("complete") { seen.lastOrNull() is VmState.Complete }
        return seen
    }

    @Test
    fun launchVmRequestGivesLoadingThenSuccessOrErrorThenComplete() {
        // Code 0 counts as success, and the data reaches Success unchanged.
        assertEquals(listOf(VmState.Loading(false), VmState.Success("ok"), VmState.Complete(false)),
            states(false) { BaseEntity(0, "", "ok") })
        // A non-zero code becomes an Error carrying the server's code and message, here 7 and the
        // phone format message.
        assertEquals(listOf(VmState.Loading(true), 7 to "手机号格式错误", VmState.Complete(true)),
            states(true) { BaseEntity<String>(7, "手机号格式错误", null) })
        // An entity with neither code nor message becomes -100 with the unknown-exception text.
        assertEquals(-100 to "未知异常", states(true) { BaseEntity<String>(null, null, null) }[1])
        // Port 1 refuses the connection, so the real request fails with a connection error that
        // maps to NETWORK_ERROR.
        System.setProperty(SERVER_PROPERTY, "http://127.0.0.1:1") // nothing listens there
        assertEquals(ApiException.NETWORK_ERROR to "网络连接失败，请检查网络",
            states(true) { AppRepository.sceneList(LoginAo()) }[1])
    }

    @Test
    fun apiExceptionBuildMapsFailures() {
        val net = ApiException.NETWORK_ERROR to "网络连接失败，请检查网络"
        val parse = ApiException.PARSE_ERROR to "数据解析错误"
        // HTTP failures keep their status as the code. Timeout, connection and parse failures get
        // fixed codes. Other exceptions get UNKNOWN_ERROR with their own message, here boom.
        mapOf(
            HttpException(Response.error<Any>(502, "".toResponseBody())) to (502 to "网络错误(502)"),
            SocketTimeoutException() to (ApiException.TIMEOUT_ERROR to "网络连接超时"),
            ConnectException() to net, UnknownHostException() to net,
            JsonParseException("x") to parse, JSONException("x") to parse,
            IllegalStateException("boom") to (ApiException.UNKNOWN_ERROR to "boom")
        ).forEach { (e, want) -> assertEquals(e.toString(), want, ApiException.build(e).let { it.errorCode to it.errorMsg }) }
        // An ApiException comes back as the same instance, not wrapped.
        val own = ApiException(9, "m")
        assertSame(own, ApiException.build(own))
    }

    @Test
    fun loginIsKeptInKvUtilsForANewReadAndClearedOnLogout() {
        // A new LoginInfoControl made through its private constructor reads only from storage, so
        // passing checks show the login was persisted and not just held in memory.
        fun freshControl() = LoginInfoControl::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        // The fourth argument is the token that getAuthorization must return.
        LoginInfoControl.saveUserInfo(LoginInfoBean(PHONE, null, null, "tok", null, null, null, null, "10001",
            null, null, null, null, null, null, null, null))
        assertTrue(freshControl().isLogin())
        assertEquals("tok", freshControl().getAuthorization())
        LoginInfoControl.clearUserInfo()
        // Clearing removes the xuan_userLoginInfo key, so decoding it gives null.
        assertNull(KvUtils.decodeParcelable("xuan_userLoginInfo", LoginInfoBean::class.java))
        assertFalse(freshControl().isLogin())
    }

    @Test
    fun login2homeKeepsOnlyMainAndLogoutKeepsMainAndLogin() {
        val main = launch(MainActivity::class.java)
        val login = launch(LoginActivity::class.java)
        val find = launch(FindPwdActivity::class.java)
        login2home(login)
        // login2home closes every screen except MainActivity; each finish is posted to the UI
        // thread, hence the wait.
        waitFor("others closed") { login.isFinishing && find.isFinishing }
        assertFalse(main.isFinishing)

        // logout needs a logged-in account first.
        loginSeed()
        val login2 = launch(LoginActivity::class.java)
        val find2 = launch(FindPwdActivity::class.java)
        // logout starts LoginActivity from the top screen, find2, and closes every screen except
        // MainActivity and LoginActivity, so login2 stays open.
        logout()
        assertFalse(LoginInfoControl.isLogin())
        assertEquals(LoginActivity::class.java.name, nextStarted(find2)?.component?.className)
        waitFor("others closed") { find2.isFinishing }
        assertFalse(main.isFinishing || login2.isFinishing)
    }

    /** The one loading view leaves a screen that closed while it showed, for the next screen */
    @Test
    fun loadingViewShowsAgainAfterItsScreenClosed() {
        val first = launch(FindPwdActivity::class.java)
        // The first screen finishes while the loading view is still showing, without hiding it;
        // the next screen must still be able to show it.
        first.showLoadingDialog()
        assertTrue(first.isShowLoading())
        first.finish()
        val next = launch(FindPwdActivity::class.java)
        next.showLoadingDialog()
        assertTrue(next.isShowLoading())
    }

    /** updateData puts the new pages in the pager in place of the old ones */
    @Test
    fun fragmentAdapterUpdateDataShowsTheNewPages() {
        val main = launch(MainActivity::class.java)
        val page = Fragment()
        (main.binding.mainVp.adapter as BaseFragmentAdapter).updateData(listOf(page), null)
        // Runs the pager's fragment transactions, which it posts to the main looper.
        idle()
        assertTrue(page.isAdded)
        // The new page must be the only fragment that is added and attached, so all the old pages
        // were removed.
        assertEquals(listOf(page), main.supportFragmentManager.fragments.filter { it.isAdded && !it.isDetached })
    }

    /** The tips dialog shows the content its caller sets */
    @Test
    fun tipsDialogShowsContent() {
        val main = launch(MainActivity::class.java)
        val dialog = CommonTipsDialog.Builder(main).setTitle("提示").setContent("确定删除该设备?").build()
        dialog.show()
        // The content set on the builder must be shown in the content view, and that view must be
        // visible.
        assertEquals("确定删除该设备?", dialog.findViewById<TextView>(R.id.common_tips_content).text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<TextView>(R.id.common_tips_content).visibility)
    }
}
