/*
 * Drives the personal info screen from end to end. Name and email are edited on the edit screen, a
 * region is picked in the three-column picker, an avatar is picked and uploaded, and the whole
 * profile is saved. After the save, the cached details and the mine tab on the earlier main screen
 * both show the new values. Rows are read from the adapter data in a fixed order: avatar, name,
 * email, phone, address. The tests also cover the edit screen's refusals, the cut of long names to
 * 16 characters, a save that fails on the network, and the organisation list with its
 * pull-to-refresh.
 */
package com.sylelin.cn

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.ralrafen.Matisse
import com.ralrafen.ui.MatisseActivity
import com.sylelin.cn.api.SERVER_PROPERTY
import com.sylelin.cn.edit.PersonalEditActivity
import com.sylelin.cn.home.activity.MainActivity
import com.sylelin.cn.home.fragment.MineFragment
import com.sylelin.cn.login.UserDetailsControl
import com.sylelin.cn.organize.MyOrganizationActivity
import com.sylelin.cn.organize.OrganizationAdapter
import com.sylelin.cn.personal.PersonalActivity
import com.sylelin.cn.personal.PersonalAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

class PersonalTest : AppTestBase() {

    /**
     * Adapter data of the personal list, whose content fields the assertions compare as a whole.
     */
    private fun PersonalActivity.rows() = (binding.personalRv.adapter as PersonalAdapter).data

    /** Opens the edit screen from row [pos] and saves [text] there */
    private fun edit(p: PersonalActivity, pos: Int, text: String): PersonalEditActivity {
        // The row tap starts the edit screen, which is then launched with that same intent so it
        // edits the tapped field.
        clickRow(p.binding.personalRv, pos)
        val e = launch(PersonalEditActivity::class.java, nextStarted(p))
        e.binding.editText.setText(text)
        e.binding.editSave.performClick()
        idle()
        // The returned screen is finished when the input was accepted and stays open when it was
        // refused.
        return e
    }

    /** Rows, name, email, region, avatar, save -> new details */
    @Test
    fun editProfile() {
        loginSeed()
        val main = launch(MainActivity::class.java)
        val p = launch(PersonalActivity::class.java)
        // The avatar row has no content before an avatar is picked.
        assertEquals(listOf("", "张三", "zhangsan@example.com", PHONE, "广东省,深圳市,南山区"), p.rows().map { it.content })

        // An accepted edit finishes the edit screen and only changes the row, and the cached
        // details stay the same until personalSave is tapped.
        assertTrue(edit(p, 1, "李四").isFinishing)
        assertTrue(edit(p, 2, "lisi@example.com").isFinishing)

        // Row 4 opens the region picker inside the activity's content view, with its columns
        // tagged options1 to options3.
        clickRow(p.binding.personalRv, 4)
        val content = p.findViewById<ViewGroup>(android.R.id.content)
        // Picks positions 1, 0 and 1 in the three columns, left to right, and the resulting
        // address is asserted below.
        listOf(1, 0, 1).forEachIndexed { i, pos ->
            content.findViewWithTag<ListView>("options${i + 1}").let { it.performItemClick(it, pos, pos.toLong()) }
        }
        content.findViewWithTag<View>("submit").performClick()

        // Grants storage and camera permission first, so the avatar row goes straight to the image
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        clickRow(p.binding.personalRv, 0)
        val pick = shadowOf(p).nextStartedActivityForResult
        assertEquals(MatisseActivity::class.java.name, pick.intent.component?.className)
        assertEquals(26, pick.requestCode)
        val png = File(p.cacheDir, "me.png")
        // Writes an 8x8 PNG into the cache to act as the picked file, so its bytes can be compared
        // with what the server later serves.
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Returns the picker's result for the same intent, which starts the avatar upload.
        shadowOf(p).receiveResult(pick.intent, Activity.RESULT_OK, Matisse.result(listOf(Uri.fromFile(png))))
        waitFor("avatar upload") { p.rows()[0].content?.startsWith(server.url) == true }
        val avatar = p.rows()[0].content!!
        // The avatar URL must serve exactly the bytes of the uploaded file.
        assertArrayEquals(png.readBytes(), URL(avatar).readBytes())
        assertEquals(View.VISIBLE, row(p.binding.personalRv, 0).findViewById<ImageView>(R.id.personal_item_url).visibility)
        assertEquals(listOf(avatar, "李四", "lisi@example.com", PHONE, "浙江省,杭州市,西湖区"), p.rows().map { it.content })

        p.binding.personalSave.performClick()
        waitFor("new details") { UserDetailsControl.getUserName() == "李四" }
        // The screen finishes only once the new details have arrived.
        assertTrue(p.isFinishing)
        assertEquals("lisi@example.com", UserDetailsControl.getUserEmail())
        assertEquals("浙江省,杭州市,西湖区", UserDetailsControl.getUserAddress())
        assertEquals(avatar, UserDetailsControl.getUserAvatar())
        // Lets the main screen's mine fragment apply the new details before its header is read.
        idle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        assertEquals("李四", mine.binding.mineName.text.toString())
    }

    /** PersonalEditActivity refuses an empty name, an empty or malformed email; names stop at 16; a failed save says why */
    @Test
    fun editRefusals() {
        loginSeed()
        val p = launch(PersonalActivity::class.java)
        // Each triple is a row, an input and the expected toast. A single space is refused as an
        // empty email, and an address without a dot after the @ part fails the format check.
        listOf(Triple(1, "", "名称不能为空"), Triple(2, " ", "邮箱不能为空"), Triple(2, "lisi@example", "请输入正确的邮箱格式"))
            .forEach { (pos, text, message) ->
                val e = edit(p, pos, text)
                assertEquals(message, toast())
                assertFalse(e.isFinishing)
            }
        // A 20-character name is cut to 16 rather than refused, and the cached name does not
        // change until the profile is saved.
        val e = edit(p, 1, "名".repeat(20))
        assertEquals("名".repeat(16), p.rows()[1].content)
        assertTrue(e.isFinishing)
        assertEquals("张三", UserDetailsControl.getUserName())

        // With the server unreachable, the save shows the network toast and the screen stays open.
        System.setProperty(SERVER_PROPERTY, "http://127.0.0.1:1") // nothing listens there
        p.binding.personalSave.performClick()
        waitFor("save failed") { toast() == "网络连接失败，请检查网络" }
        assertFalse(p.isFinishing)
    }

    /** Organisations with name, contact, phone, id and duty, refreshed by pull */
    @Test
    fun myOrganizations() {
        loginSeed()
        val a = launch(MyOrganizationActivity::class.java)
        val adapter = a.binding.organizeRv.adapter as OrganizationAdapter
        waitFor("list") { adapter.data.size == 2 }
        // Text of the five labelled views in row pos, in title, contact, phone, id and description
        // order.
        fun texts(pos: Int) = listOf(R.id.organize_item_title, R.id.organize_item_name, R.id.organize_item_phone,
            R.id.organize_item_id, R.id.organize_item_desc).map { row(a.binding.organizeRv, pos).findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("玄舟科技", "张三", "13800138000", "ID: 101", "研发与市场办公"), texts(0))
        // The second organisation shows the placeholder description text.
        assertEquals(listOf("星河网咖", "李四", "13900139000", "ID: 102", "暂无描述"), texts(1))

        // Empties the list so that the reload after the pull shows up as the list returning to two
        // rows.
        adapter.setNewInstance(null)
        pull(a.binding.organizeSwipe)
        // The spinner must be on straight after the pull, before any reply.
        assertTrue(a.binding.organizeSwipe.isRefreshing)
        waitFor("refreshed") { adapter.data.size == 2 && !a.binding.organizeSwipe.isRefreshing }
    }
}
