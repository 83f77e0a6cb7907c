/*
 * Checks sharing a device through the clipboard: a place's device menu copies share text, and a
 * remote page opened later by another user fills its fields from it. remotePage launches
 * MainActivity and idles so the clipboard is read before fields returns the sign and code. The
 * second test shows the page ignores the sharer's own text and text that is not Base64 JSON.
 */
package com.sylelin.cn

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.sylelin.cn.home.EquipGroupPlaceBean
import com.sylelin.cn.home.activity.MainActivity
import com.sylelin.cn.home.getPwdByTimeAndHash
import com.sylelin.cn.home.remote.RemoteFragment
import com.sylelin.cn.login.LoginInfoControl
import com.sylelin.cn.login.UserDetailsControl
import com.sylelin.cn.place.PlaceDetailsActivity
import com.sylelin.cn.place.PlaceOperateDialog
import com.sylelin.cn.place.PlaceServerAdapter
import com.sylelin.cn.place.PlaceServerFragment
import com.sylelin.ktxbase.extension.toBase64
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

class SharedPartnerTest : AppTestBase() {

    private fun remotePage(): RemoteFragment = launch(MainActivity::class.java).also { idle() }
        .supportFragmentManager.fragments.filterIsInstance<RemoteFragment>().first()

    private fun RemoteFragment.fields() = binding.remoteSign.text.toString() to binding.remoteCode.text.toString()

    /** The seed user shares device 100000001 of place p301; a logged-out user's remote page takes it */
    @Test
    fun sharedPartnerFillsRemotePageOfAnotherUser() {
        loginSeed()
        // Positional arguments; what matters here is place id "p301", whose server list holds
        // device 100000001.
        val place = EquipGroupPlaceBean(null, null, "201", null, null, 101, null, "p301", "研发一室", null, null, null)
        val details = launch(PlaceDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PlaceDetailsActivity::class.java)
                .putExtra(PlaceDetailsActivity.PLACE_DETAILS_BEAN, place))
        var rv: androidx.recyclerview.widget.RecyclerView? = null
        // The server list loads asynchronously, so rv is captured inside the wait once its adapter
        // has data.
        waitFor("servers") {
            rv = details.supportFragmentManager.fragments.filterIsInstance<PlaceServerFragment>().firstOrNull()?.binding?.placeRv
            (rv?.adapter as PlaceServerAdapter?)?.data?.isNotEmpty() == true
        }
        assertEquals("100000001", (rv!!.adapter as PlaceServerAdapter).data[0].cid)
        row(rv!!, 0).findViewById<View>(R.id.details_server_item_more).performClick()
        val dialog = ShadowDialog.getLatestDialog() as PlaceOperateDialog
        // The share row is found by its title rather than a fixed position.
        val share = (dialog.binding.placeOperateRv.adapter as com.sylelin.cn.place.PlaceOperateAdapter).data.indexOfFirst { it.title == "远程分享" }
        clickRow(dialog.binding.placeOperateRv, share)
        assertEquals("拷贝成功", toast())

        // Clearing both controls leaves no user logged in, so the next page reads the share as
        // another user would: it fills the cid and current code and empties the clipboard.
        LoginInfoControl.clearUserInfo()
        UserDetailsControl.clearUserInfo()
        val page = remotePage()
        assertEquals("100000001" to getPwdByTimeAndHash(StubServer.md5("100000001")), page.fields())
        assertEquals("", ClipboardUtils.getText().toString())
    }

    /** The sharer's own text stays on the clipboard unused; text that is not Base64 JSON is ignored */
    @Test
    fun ownShareAndOtherTextAreLeftAlone() {
        loginSeed()
        // The phone field is md5 of the logged-in PHONE, so the page leaves both fields empty and
        // keeps the text on the clipboard.
        val own = """{"cid":"100000001","phone":"${StubServer.md5(PHONE)}","pwd":"123456"}""".toBase64()
        ClipboardUtils.copyText(own)
        assertEquals("" to "", remotePage().fields())
        assertEquals(own, ClipboardUtils.getText().toString())

        // Plain JSON that is not Base64 is ignored.
        ClipboardUtils.copyText("""{"cid":"100000001","phone":"x","pwd":"123456"}""")
        assertEquals("" to "", remotePage().fields())
    }
}
