/*
 * Drives the main screen's QR scan button and checks how each scanned payload type is handled:
 * type 1 login codes, type 2 partner codes and type 3. openMain launches MainActivity with camera
 * permission held, and scan clicks the remote page's QR button, asserts the capture screen was
 * requested and relaunches it carrying the JSON as its scan result. qrLogin follows a type-1 scan
 * into QrLoginActivity and answers it. The test server's state for each code ("scanned",
 * "confirmed", "cancelled" or null) shows what actually reached it.
 */
package com.sylelin.cn

import android.Manifest
import android.widget.TextView
import com.google.zxing.client.android.CaptureActivity
import com.sylelin.cn.home.activity.MainActivity
import com.sylelin.cn.home.remote.RemoteFragment
import com.sylelin.cn.login.ui.LoginActivity
import com.sylelin.cn.qrlogin.QrLoginActivity
import com.sylelin.cn.weight.CommonTipsDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class QrTest : AppTestBase() {

    private lateinit var main: MainActivity
    /**
     * A getter, so every use looks the RemoteFragment up again in main's fragment manager; main is
     * lateinit, so openMain must run first.
     */
    private val page get() = main.supportFragmentManager.fragments.filterIsInstance<RemoteFragment>().first()

    private fun openMain() {
        // Granted before MainActivity starts, so the scan flow runs with camera permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        main = launch(MainActivity::class.java)
    }

    /** Taps scan and lets the camera stand-in read [json] */
    private fun scan(json: String) {
        page.binding.remoteQr.performClick()
        val intent = nextStarted(main)!!
        assertEquals(CaptureActivity::class.java.name, intent.component!!.className)
        // The intent MainActivity built is reused, with json added under EXTRA_SCAN_RESULT as the
        // text the capture screen reports.
        launch(CaptureActivity::class.java, intent.putExtra(CaptureActivity.EXTRA_SCAN_RESULT, json))
    }

    /** A type-1 scan opens the QR login page, then one of its buttons answers the login */
    private fun qrLogin(data: String, allow: Boolean): QrLoginActivity {
        scan("""{"type":1,"data":"$data"}""")
        // The QR login page is started asynchronously, so this only peeks until an intent appears;
        // the next line requires the server to have recorded the code as scanned before the user
        // answers.
        waitFor("QR login page") { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("scanned", server.qrState(data))
        val qr = launch(QrLoginActivity::class.java, nextStarted(main))
        (if (allow) qr.binding.qrLoginAllow else qr.binding.qrLoginCancel).performClick()
        // The page finishing marks that the chosen answer was handled.
        waitFor("QR login answered") { qr.isFinishing }
        return qr
    }

    /** A logged-in user's scanned login code is allowed (or cancelled) through QrLoginActivity */
    @Test
    fun scannedLoginIsAllowedOrCancelled() {
        loginSeed()
        openMain()
        qrLogin("qr-a", allow = true)
        assertEquals("confirmed", server.qrState("qr-a"))
        // A second code in the same MainActivity shows each qrLogin call stands on its own.
        qrLogin("qr-b", allow = false)
        assertEquals("cancelled", server.qrState("qr-b"))
    }

    /** Logged out a login code asks to log in; a partner code fills the remote page; a blind box is refused */
    @Test
    fun otherScans() {
        openMain()
        // Without loginSeed the type-1 code raises a tips dialog instead of the QR page;
        // confirming it starts LoginActivity, and the server never sees the code, so qrState is
        // null.
        scan("""{"type":1,"data":"qr-c"}""")
        val ask = ShadowDialog.getLatestDialog() as CommonTipsDialog
        assertEquals("您还未登录，请先登录", ask.findViewById<TextView>(R.id.common_tips_title).text.toString())
        ask.findViewById<TextView>(R.id.common_tips_confirm).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(main)?.component?.className)
        assertEquals(null, server.qrState("qr-c"))

        // A type-2 payload carries cid and psw, which land directly in the sign and code fields.
        scan("""{"type":2,"cid":"100000002","psw":"246810"}""")
        assertEquals("100000002", page.binding.remoteSign.text.toString())
        assertEquals("246810", page.binding.remoteCode.text.toString())

        scan("""{"type":3}""")
        waitFor("blind box toast") { toast() == "暂不支持盲盒功能" }
    }
}
