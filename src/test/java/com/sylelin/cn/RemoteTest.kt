/*
 * Exercises connecting to a partner device from the remote page: field checks, error replies, the
 * ID history popup, the status polling loop and RemoteModel.start207Result, which fills
 * DataDelegate and starts DesktopActivity. Most tests use the shared test server, where a device's
 * current code is getPwdByTimeAndHash of md5 of its cid. StepServer is a small local HttpServer
 * that answers every status poll with a chosen step, so one test can steer the loop by changing
 * step between attempts and counting polls. Polls run on the main looper, so waits call tick to
 * move the clock rather than only sleeping.
 */
package com.sylelin.cn

import android.Manifest
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.glavsoft.common.DesktopActivity
import com.glavsoft.common.utils.DataDelegate
import com.sun.net.httpserver.HttpServer
import com.sylelin.cn.api.SERVER_PROPERTY
import com.sylelin.cn.home.RemoteHashBean
import com.sylelin.cn.home.RemoteModel
import com.sylelin.cn.home.activity.MainActivity
import com.sylelin.cn.home.getPwdByTimeAndHash
import com.sylelin.cn.home.remote.RemoteFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.StubServer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

class RemoteTest : AppTestBase() {

    private fun remotePage(): Pair<MainActivity, RemoteFragment> {
        // Storage permissions are granted before MainActivity starts, so the page opens with them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val main = launch(MainActivity::class.java)
        return main to main.supportFragmentManager.fragments.filterIsInstance<RemoteFragment>().first()
    }

    private fun RemoteFragment.connect(sign: String, code: String) {
        binding.remoteSign.setText(sign)
        binding.remoteCode.setText(code)
        binding.remoteConnect.performClick()
    }

    /** The code a seeded device shows now (the stand-in's device hash is md5(cid)) */
    private fun code(cid: String) = getPwdByTimeAndHash(StubServer.md5(cid))

    /** Moves the main clock on by one poll interval */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun connectReachesDesktop() {
        val (main, page) = remotePage()
        page.binding.remoteCode.setText(code("100000001"))
        // The first click shows the code as plain text and the second masks it again.
        page.binding.remotePwdState.performClick()
        assertTrue(page.binding.remoteCode.transformationMethod is HideReturnsTransformationMethod)
        page.binding.remotePwdState.performClick()
        assertTrue(page.binding.remoteCode.transformationMethod is PasswordTransformationMethod)

        // " 1000 00001 " still reaches the desktop, so spaces in the sign are dropped; exactly one
        // command is logged, and it begins "207;guid=".
        page.connect(" 1000 00001 ", code("100000001"))
        waitFor("desktop") { tick(); shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(DesktopActivity::class.java.name, nextStarted(main)?.component?.className)
        assertTrue(server.commandLog().single().cmd.startsWith("207;guid="))
        // DataDelegate holds the host, port and password DesktopActivity will use.
        assertEquals("127.0.0.1" to StubServer.VNC_PORT, DataDelegate.host to DataDelegate.port)
        assertEquals(code("100000001"), DataDelegate.password)
    }

    @Test
    fun connectErrorsStopWithTheirMessage() {
        val (main, page) = remotePage()
        page.connect(" ", "123456")
        assertEquals("请输入您的伙伴识别码", toast())
        page.connect("100000001", " ")
        assertEquals("请输入您的伙伴验证码", toast())
        page.connect("999999999", "123456")
        waitFor("unknown id") { toast() == "伙伴识别码错误，请重新输入" }
        // Adding one modulo 1_000_000 and padding to six digits always gives a well-formed but
        // wrong code: 123456 becomes "123457", and 999999 becomes "000000".
        page.connect("100000001", ((code("100000001").toInt() + 1) % 1_000_000).toString().padStart(6, '0'))
        waitFor("code dialog") { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("验证码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // 100000203 answers as offline; across all these errors no command was logged and no
        // activity was started.
        page.connect("100000203", code("100000203"))
        waitFor("offline") { toast() == "设备不在线" }
        assertTrue(server.commandLog().isEmpty())
        assertNull(nextStarted(main))
    }

    @Test
    fun historyOffersTheTwoLatestPartnerIds() {
        // Clearing the stored history leaves only this test's IDs in it.
        SPUtils.getInstance().remove("remote_hash_code")
        val (_, page) = remotePage()
        for (cid in listOf("100000001", "100000002", "100000001", "100000101")) {
            page.connect(cid, "abc")  // a wrong code: the id is kept once the server knows it
            waitFor("dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            ShadowAlertDialog.getLatestAlertDialog().dismiss()
        }
        page.binding.remoteCode.setText("123456")
        page.binding.remoteHashMore.performClick()
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val rv = pop.contentView.findViewById<RecyclerView>(R.id.remote_hash_rv)!!
        @Suppress("UNCHECKED_CAST")
        val rows = (rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<RemoteHashBean, *>).data
        // Of 100000001, 100000002, 100000001 and 100000101, only 100000101 and then 100000002 are
        // offered; entering 100000001 again does not make it newer.
        assertEquals(listOf("100000101", "100000002"), rows.map { it.hash })
        // Choosing a row fills the sign, empties the code typed just before and closes the popup.
        clickRow(rv, 1)
        assertEquals("100000002", page.binding.remoteSign.text.toString())
        assertEquals("", page.binding.remoteCode.text.toString())
        assertFalse(pop.isShowing)
    }

    /** A command server whose status always answers [step] for device hash "H"; counts the last command's polls */
    private class StepServer(@Volatile var step: Int) {
        /**
         * Counts status polls that belong to the latest command's guid.
         */
        val polls = AtomicInteger()
        /**
         * Holds the guid of the last command sent; "-" until one arrives.
         */
        @Volatile var guid = "-"
        /**
         * Port 0 lets the system pick a free port; the test reads it back from http.address.
         */
        val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // /hash and /status always report device hash "H" as online, and /cmd/status reports
            // step, with a host and port as info only at step 6; every other path counts as a
            // command and gets an empty success.
            createContext("/") { ex ->
                val text = ex.requestBody.readBytes().decodeToString()
                val body = when (ex.requestURI.path) {
                    "/hash" -> """{"cid":"1","hash":"H"}"""
                    "/status" -> """{"hash":"H","status":1}"""
                    "/cmd/status" -> """{"step":$step,"info":"${if (step == 6) "127.0.0.1:5900" else "running"}"}"""
                        .also { if (ex.requestURI.query.endsWith(guid)) polls.incrementAndGet() }
                    else -> """{"bCode":0,"data":{}}""".also {
                        // A guid-shaped match in the request body becomes the current guid and
                        // zeroes polls, so counts restart with each connect.
                        Regex("\\w{8}-[\\w-]{27}").find(text)?.let { guid = it.value; polls.set(0) }
                    }
                }.toByteArray()
                // The exact byte length is sent as the content length before the body is written.
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    @Test
    fun pollingStopsOnStepSixOrMinusOneAndTimesOut() {
        val fake = StepServer(-1)
        // The property points the app's requests at StepServer; the finally block stops it on any
        // outcome.
        System.setProperty(SERVER_PROPERTY, "http://127.0.0.1:${fake.http.address.port}")
        try {
            val (main, page) = remotePage()
            page.connect("1", getPwdByTimeAndHash("H"))
            waitFor("first poll") { tick(); fake.polls.get() == 1 }
            repeat(10) { Thread.sleep(20); tick() }
            // After step -1, ten more ticks bring no further poll, so the loop ended after its
            // first answer.
            assertEquals(1, fake.polls.get())

            // The stop resets the loop: the next attempt polls again, up to 100 times
            fake.step = 1
            page.connect("1", getPwdByTimeAndHash("H"))
            // Step 1 never ends the loop, so polling goes on until the timeout toast; each poll
            // needs a tick, hence the 30_000 wait.
            waitFor("timeout", 30_000) { tick(); toast() == "连接超时" }
            // The timeout came after exactly 100 polls of this attempt, since the new guid reset
            // the count.
            assertEquals(100, fake.polls.get())
            assertNull(nextStarted(main))

            // Step 6 opens the desktop once and ends the poll
            fake.step = 6
            page.connect("1", getPwdByTimeAndHash("H"))
            waitFor("desktop") { tick(); shadowOf(main).peekNextStartedActivity() != null }
            repeat(10) { Thread.sleep(20); tick() }
            // At step 6 one poll sufficed, and the extra ticks started no second poll and no
            // second desktop.
            assertEquals(1, fake.polls.get())
            assertEquals(DesktopActivity::class.java.name, nextStarted(main)?.component?.className)
            assertNull(nextStarted(main))
        } finally {
            fake.http.stop(0)
        }
    }

    @Test
    fun start207ResultSplitsHostAndNeedsNetwork() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        RemoteModel().start207Result(activity, "10.1.2.3:8443/x", 5901, "654321", true)
        assertEquals(DesktopActivity::class.java.name, nextStarted(activity)?.component?.className)
        assertEquals(listOf("10.1.2.3", ":8443/x", 5901, 2), listOf(DataDelegate.host, DataDelegate.appendix, DataDelegate.port, DataDelegate.mode))

        RemoteModel().start207Result(activity, "10.1.2.3", 5901, "654321", false)
        // Without a colon the appendix is empty, and false gives mode 0.
        assertEquals(listOf("10.1.2.3", "", 0), listOf(DataDelegate.host, DataDelegate.appendix, DataDelegate.mode))
        assertNotEquals(null, nextStarted(activity))

        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the call only shows a toast and starts nothing.
        shadowOf(cm).setActiveNetworkInfo(null)
        RemoteModel().start207Result(activity, "10.1.2.3", 5901, "654321", false)
        assertEquals("打开失败,请检查网络", toast())
        assertNull(nextStarted(activity))
    }
}
