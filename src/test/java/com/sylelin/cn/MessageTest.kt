/*
 * Covers the message list: a first page of 20, a page 2 that fails and then succeeds to reach 25,
 * the end of the list, a pull-to-refresh back to 20, and opening a row's details. Pointing
 * SERVER_PROPERTY at a port with no listener makes requests fail until it is set back to the
 * server's URL. It also checks that a reply arriving while the screen is stopped is applied on
 * restart, and that an error reply toasts and stops the spinner.
 */
package com.sylelin.cn

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import androidx.lifecycle.ViewModelProvider
import com.sylelin.cn.api.SERVER_PROPERTY
import com.sylelin.cn.message.MessageActivity
import com.sylelin.cn.message.MessageModel
import com.sylelin.ktxbase.net.VmState
import org.robolectric.Robolectric
import com.sylelin.cn.message.MessageAdapter
import com.sylelin.cn.message.MessageDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MessageTest : AppTestBase() {

    /** Page 1, load-more to the end, pull-to-refresh back to page 1, tap opens the details */
    @Test
    fun messagesPageRefreshAndOpen() {
        loginSeed()
        val activity = launch(MessageActivity::class.java)
        val adapter = activity.binding.messageRv.adapter as MessageAdapter
        waitFor("page 1") { adapter.data.size == 20 }
        System.setProperty(SERVER_PROPERTY, "http://127.0.0.1:1") // nothing listens there
        adapter.loadMoreModule.loadMoreToLoading()
        waitFor("failed page 2") { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail }
        assertEquals("网络连接失败，请检查网络", toast())
        System.setProperty(SERVER_PROPERTY, server.url)
        adapter.loadMoreModule.loadMoreToLoading()
        // 20 + 5 = 25, so page 2 adds five rows and the following load-more finds nothing and
        // reports End.
        waitFor("page 2") { adapter.data.size == 25 }
        adapter.loadMoreModule.loadMoreToLoading()
        waitFor("end") { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(25, adapter.data.size)

        pull(activity.binding.messageSwipe)
        waitFor("refresh") { adapter.data.size == 20 && !activity.binding.messageSwipe.isRefreshing }

        // The details screen is launched with the intent that the row tap started, so it must show
        // that message's title, time and HTML body.
        clickRow(activity.binding.messageRv, 1)
        val intent = nextStarted(activity)!!
        val details = launch(MessageDetailsActivity::class.java, intent)
        assertEquals("使用小贴士 24", details.binding.messageItemTitle.text.toString())
        assertEquals("2023-03-24 10:00:00", details.binding.messageItemTime.text.toString())
        assertEquals("<p>使用小贴士：第24条</p>", shadowOf(details.binding.messageDetailsWeb).lastLoadDataWithBaseURL.data)
    }

    /** A reply that comes while the screen is stopped is shown when it starts again */
    @Test
    fun replyWhileStoppedIsShownOnStart() {
        loginSeed()
        // The server answers only once it is let go, so the screen is stopped by then
        val screen = synchronized(server) { Robolectric.buildActivity(MessageActivity::class.java).setup().pause().stop() }
        val state = ViewModelProvider(screen.get())[MessageModel::class.java].messageResult
        // Leaving Loading means the reply has reached the LiveData while its observer is inactive.
        waitFor("reply") { state.value !is VmState.Loading }
        // On restart the LiveData delivers its latest value to the active observer again, which
        // fills the list and stops the spinner.
        screen.start().resume()
        val activity = screen.get()
        waitFor("spinner stopped") { !activity.binding.messageSwipe.isRefreshing }
        assertEquals(20, (activity.binding.messageRv.adapter as MessageAdapter).data.size)
    }

    /** A failed page (here: not logged in) shows the server's message and stops the spinner */
    @Test
    fun messageErrorToastsAndStopsSpinner() {
        // No loginSeed here, so the request is made without a login and the server answers with
        // its login-expired message.
        val activity = launch(MessageActivity::class.java)
        waitFor("error") { !activity.binding.messageSwipe.isRefreshing }
        assertEquals("登录已失效，请重新登录", toast())
    }
}
