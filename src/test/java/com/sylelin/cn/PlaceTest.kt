/*
 * Tests the place details screen: its server and client tabs, paging of clients, the per-device
 * operation dialog, and the remote commands sent from that dialog. A command is sent to the server
 * and its status is then polled from the main looper, spaced 100 ms apart, until a final step
 * arrives. poll therefore advances the looper's clock on every check and allows 20 seconds.
 * steps() records the step of each successful status reply through observeForever, so recording
 * goes on even while the fragment is inactive. awaitEnd proves that polling stops at the final
 * step and that the loading view is gone. The tests check what was sent through the server's
 * command log, and they replace the server to make it forget a job.
 */
package com.sylelin.cn

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.glavsoft.common.DesktopActivity
import com.glavsoft.common.utils.DataDelegate
import com.sylelin.cn.api.SERVER_PROPERTY
import com.sylelin.cn.home.EquipGroupPlaceBean
import com.sylelin.cn.home.getPwdByTimeAndHash
import com.sylelin.cn.login.md5
import com.sylelin.cn.place.PlaceDetailsActivity
import com.sylelin.cn.place.PlaceOperateAdapter
import com.sylelin.cn.place.PlaceOperateDialog
import com.sylelin.cn.place.PlaceServerAdapter
import com.sylelin.cn.place.PlaceServerFragment
import com.sylelin.cn.place.saveScreenShot
import com.sylelin.cn.weight.CommonTipsDialog
import com.sylelin.ktxbase.extension.fromBase64
import com.sylelin.ktxbase.extension.isShowLoading
import com.sylelin.ktxbase.net.VmState
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.io.File
import java.util.concurrent.TimeUnit

class PlaceTest : AppTestBase() {

    /**
     * The Robolectric application, used to build intents and grant permissions.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Logs in and opens place p301 (servers 100000001 Windows, 100000002 Linux; 22 clients) */
    private fun openPlace(): PlaceDetailsActivity {
        loginSeed()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val bean = EquipGroupPlaceBean(null, 24, "201", "研发部", "p301", 101, 23, "p301", "研发一室", null, null, null)
        // The screen reads the place as a parcelable extra under PLACE_DETAILS_BEAN.
        val intent = Intent(app, PlaceDetailsActivity::class.java).putExtra(PlaceDetailsActivity.PLACE_DETAILS_BEAN, bean)
        return launch(PlaceDetailsActivity::class.java, intent)
    }

    /** Shows tab [tab] (0 servers, 1 clients) and returns its fragment once its list has loaded */
    private fun PlaceDetailsActivity.tab(tab: Int): PlaceServerFragment {
        binding.placeDetailsVp2.currentItem = tab
        var page: PlaceServerFragment? = null
        waitFor("tab $tab") {
            // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, which by
            // default is the position, so "f0" and "f1" are the two tabs. The wait holds until the
            // tab is resumed, its list is non-empty and it is not refreshing.
            page = supportFragmentManager.findFragmentByTag("f$tab") as PlaceServerFragment?
            page?.isResumed == true && page!!.devices().data.isNotEmpty() && !page!!.binding.placeSwipe.isRefreshing
        }
        return page!!
    }

    private fun PlaceServerFragment.devices() = binding.placeRv.adapter as PlaceServerAdapter

    private fun PlaceServerFragment.names() = devices().data.map { it.pcname }

    /** Taps the more button of row [pos]; the operation dialog it opened, if any */
    private fun PlaceServerFragment.more(pos: Int): PlaceOperateDialog? {
        // Remembers the dialog shown before the tap so an older dialog is not taken for a new one.
        // null means the tap only toasted, as it does for an offline device.
        val before = ShadowDialog.getLatestDialog()
        row(binding.placeRv, pos).findViewById<View>(R.id.details_server_item_more).performClick()
        idle()
        // takeIf also needs the dialog to be showing, so one already dismissed counts as none.
        return (ShadowDialog.getLatestDialog() as? PlaceOperateDialog)?.takeIf { it !== before && it.isShowing }
    }

    private fun PlaceOperateDialog.titles() = (binding.placeOperateRv.adapter as PlaceOperateAdapter).data.map { it.title }

    /**
     * indexOf gives -1 for a title that is not offered, so clickRow is then handed -1.
     */
    private fun PlaceOperateDialog.choose(title: String) = clickRow(binding.placeOperateRv, titles().indexOf(title))

    /** Runs the main looper with its clock moving (the status poll waits 100 ms between requests) */
    private fun poll(what: String, done: () -> Boolean) =
        waitFor(what, 20000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); done() }

    /** Steps of the status replies the fragment receives from now on */
    private fun PlaceServerFragment.steps() = mutableListOf<Int?>().also { steps ->
        remoteModel.cmdStatusResult.observeForever { if (it is VmState.Success) steps += it.data?.step }
    }

    /** Polls until the command's status ends at [end], then checks that no request follows and the loading is gone */
    private fun PlaceServerFragment.awaitEnd(steps: MutableList<Int?>, end: Int = 0) {
        // Waits until the last recorded step equals end. The default 0 is the end value for
        // restart and shutdown.
        poll("end of the command") { steps.lastOrNull() == end }
        val count = steps.size
        // Five rounds of a 40 ms sleep and a 200 ms clock step give any further request real time
        // to be answered and clock time to be posted. The count must not grow.
        repeat(5) { Thread.sleep(40); ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) }
        assertEquals("polled after the end", count, steps.size)
        assertFalse(isShowLoading(requireActivity()))
        // Clears the steps so the next command on the same recorder starts from nothing.
        steps.clear()
    }

    /** Server and client tabs, clients paged by 20, offline device, operation dialog, set as client / server */
    @Test
    fun placeTabsPagingAndServerClientMoves() {
        val activity = openPlace()
        val servers = activity.tab(0)
        assertEquals(listOf("YF1-SRV", "YF1-LINUX"), servers.names())
        val clients = activity.tab(1)
        // Clients come in pages of 20, so the first page shows 20 of 22.
        assertEquals(20, clients.devices().data.size)
        System.setProperty(SERVER_PROPERTY, "http://127.0.0.1:1") // nothing listens there
        clients.devices().loadMoreModule.loadMoreToLoading()
        waitFor("failed page 2") { clients.devices().loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail }
        System.setProperty(SERVER_PROPERTY, server.url)
        clients.devices().loadMoreModule.loadMoreToLoading()
        waitFor("page 2") { clients.devices().data.size == 22 }
        clients.devices().loadMoreModule.loadMoreToLoading()
        waitFor("end") { clients.devices().loadMoreModule.loadMoreStatus == LoadMoreStatus.End }

        // Row 4 is offline, so its more button only toasts and opens no dialog.
        assertEquals(null, clients.more(4))
        assertEquals("设备不在线", toast())

        // The second server is the Linux one, and it offers only restart and shutdown. The first,
        // the Windows one, offers seven operations.
        servers.more(1)!!.apply { assertEquals(listOf("系统重启", "系统关机"), titles()) }.dismiss()
        val dialog = servers.more(0)!!
        assertEquals(listOf("设为客户机", "远程观看", "远程控制", "系统重启", "系统关机", "屏幕截图", "远程分享"), dialog.titles())
        // Choosing an operation closes the dialog. The moved device then appears first in the
        // reloaded client list, which still shows one page of 20.
        dialog.choose("设为客户机")
        assertFalse(dialog.isShowing)
        waitFor("moved to clients") { servers.names() == listOf("YF1-LINUX") && clients.names().first() == "YF1-SRV" }
        assertEquals("设置客户机成功", toast())
        assertEquals(20, clients.devices().data.size)

        // Moving the device back restores the server order, and the client list starts with its
        // original first row again.
        clients.more(0)!!.apply { assertEquals("设为服务器", titles().first()) }.choose("设为服务器")
        waitFor("back to servers") { servers.names() == listOf("YF1-SRV", "YF1-LINUX") && clients.names().first() == "YF1-PC01" }
        assertEquals("设置服务器成功", toast())
    }

    /** Remote view and remote control reach the desktop in preview and control mode */
    @Test
    fun remoteViewAndControlOpenDesktop() {
        val activity = openPlace()
        val servers = activity.tab(0)
        val steps = servers.steps()
        // Remote view and remote control must open the desktop with modes 2 and 0, the server's
        // host and its VNC port, read through DataDelegate.
        for ((title, mode) in listOf("远程观看" to 2, "远程控制" to 0)) {
            servers.more(0)!!.choose(title)
            var started: Intent? = null
            // The started intent is read on every poll round because the desktop starts only after
            // a status reply arrives.
            poll("desktop for $title") { started = nextStarted(activity); started != null }
            assertEquals(DesktopActivity::class.java.name, started!!.component!!.className)
            assertEquals(Triple("127.0.0.1", StubServer.VNC_PORT, mode), Triple(DataDelegate.host, DataDelegate.port, DataDelegate.mode))
            servers.awaitEnd(steps, 6)  // the step that opened the desktop ends the poll
        }
        // Both commands carry the same 207 prefix, which is compared as the text before the first
        // ';'.
        assertEquals(listOf("207", "207"), server.commandLog().map { it.cmd.substringBefore(';') })
    }

    /** Confirms (or cancels) the confirm dialog the last tap opened */
    private fun confirm(title: String, ok: Boolean = true) {
        // The latest dialog must be a CommonTipsDialog with this title, and either button must
        // close it.
        val tips = ShadowDialog.getLatestDialog() as CommonTipsDialog
        assertEquals(title, tips.findViewById<TextView>(R.id.common_tips_title).text.toString())
        tips.findViewById<View>(if (ok) R.id.common_tips_confirm else R.id.common_tips_cancel).performClick()
        assertFalse(tips.isShowing)
    }

    /** Restart and shut down ask first, send 107 and poll until the command ends; a device that is off refuses */
    @Test
    fun restartAndShutdownConfirmSendAndStopPolling() {
        val activity = openPlace()
        val servers = activity.tab(0)
        val steps = servers.steps()
        servers.more(0)!!.choose("系统重启")
        confirm("确定系统重启")
        servers.awaitEnd(steps)
        servers.more(1)!!.choose("系统关机")
        // Cancelling sends nothing, which is why the log below holds only two commands.
        confirm("确定系统关机", ok = false)
        servers.more(1)!!.choose("系统关机")
        confirm("确定系统关机")
        servers.awaitEnd(steps)
        // The part after the last ';' is restart=1 for the restart and restart=0 for the shutdown,
        // in the order they were sent.
        assertEquals(listOf("restart=1", "restart=0"), server.commandLog().map { it.cmd.substringAfterLast(';') })

        // The second server was just shut down, so restart is refused with a toast and no third
        // command is logged.
        servers.more(1)!!.choose("系统重启")
        confirm("确定系统重启")
        waitFor("refused") { toast() == "设备不在线" }
        assertEquals(2, server.commandLog().size)
        pull(servers.binding.placeSwipe)
        waitFor("refreshed") { !servers.binding.placeSwipe.isRefreshing }
        // After the refresh the first server reports status "1" and the shut-down one reports "0".
        assertEquals(listOf("1", "0"), servers.devices().data.map { it.status })
    }

    /** The screenshot's "upload success" saves the server's image and says so */
    @Test
    fun screenshotSavesServersImage() {
        val activity = openPlace()
        activity.tab(0).more(0)!!.choose("屏幕截图")
        poll("saved") { toast() == "保存相册成功" }
        // Exactly one file must be saved in this folder of external storage, and it decodes to the
        // server's 64x48 image.
        val saved = File(Environment.getExternalStorageDirectory(), "玄舟远程截图").listFiles()!!.single()
        val image = BitmapFactory.decodeFile(saved.path)
        assertEquals(64 to 48, image.width to image.height)

        // An upload id the server does not know makes the save fail with the failure toast.
        saveScreenShot(activity, "no-such-upload")
        waitFor("failed save") { toast() == "保存相册失败" }
    }

    /** Remote share copies the Base64 share text and says so */
    @Test
    fun remoteShareCopiesShareText() {
        val activity = openPlace()
        activity.tab(0).more(0)!!.choose("远程分享")
        assertEquals("拷贝成功", toast())
        // The clipboard holds Base64 text of a JSON object whose cid, hashed phone and pwd must
        // match values computed here.
        val json = JSONObject(ClipboardUtils.getText().toString().fromBase64())
        assertEquals("100000001", json.getString("cid"))
        assertEquals(PHONE.md5(), json.getString("phone"))
        assertEquals(getPwdByTimeAndHash(StubServer.md5("100000001")), json.getString("pwd"))
    }

    /** A status of -1 (the command server lost the job) ends the poll; for a screenshot with the timeout message */
    @Test
    fun lostJobEndsPollWithTimeoutMessage() {
        val servers = openPlace().tab(0)
        val steps = servers.steps()
        servers.more(0)!!.choose("屏幕截图")
        val end = System.currentTimeMillis() + 5000
        // Waits up to 5 s of real time for the screenshot command to reach the log.
        while (server.commandLog().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(100) // the reply is on its way; the main looper has not taken it yet
        val port = server.url.substringAfterLast(':').toInt()
        // A new server on the same port has no record of the job, so the next status reply reports
        // step -1.
        server.stop()
        server = StubServer().start(port)
        servers.awaitEnd(steps, -1)
        // When a screenshot's poll ends with -1, the screen shows the screenshot timeout message.
        assertEquals("获取截屏超时", toast())
    }
}
