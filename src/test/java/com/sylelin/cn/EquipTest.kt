/*
 * Checks the equipment tab against StubServer's seed data. After loginSeed, MainActivity's
 * equipment tab shows the last used organisation's groups as tabs and each group's places. It
 * switches organisations through a popup and opens search and place details. SearchActivity lists
 * matching places. The helpers wait for loads through waitFor. A fixed sleep is used only where
 * the test checks that nothing changes.
 */
package com.sylelin.cn

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.sylelin.cn.api.AppRepository
import com.sylelin.cn.home.EquipGroupAdapter
import com.sylelin.cn.home.EquipGroupPlaceBean
import com.sylelin.cn.home.activity.MainActivity
import com.sylelin.cn.home.euipment.EquipFragment
import com.sylelin.cn.home.euipment.EquipGroupFragment
import com.sylelin.cn.login.UserDetailsControl
import com.sylelin.cn.place.PlaceDetailsActivity
import com.sylelin.cn.search.SearchActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class EquipTest : AppTestBase() {

    /**
     * Clicking the equipment button shows EquipFragment; single fails the test when there is none
     * or more than one.
     */
    private fun equipTab(): EquipFragment {
        val main = launch(MainActivity::class.java)
        main.binding.mainEquipLayout.performClick()
        return main.supportFragmentManager.fragments.filterIsInstance<EquipFragment>().single()
    }

    /**
     * Tab titles in order; they only appear after the groups load, so tests wait on them.
     */
    private fun EquipFragment.tabs() =
        (0 until binding.equipTl.tabCount).map { binding.equipTl.getTabAt(it)!!.text.toString() }

    /** Shows group tab [tab] and returns its place list once loaded */
    private fun EquipFragment.places(tab: Int): EquipGroupAdapter {
        // Setting currentItem makes the pager create that page. The lookup relies on
        // FragmentStateAdapter tagging pages "f" followed by the item id, which equals the
        // position for default ids.
        binding.equipVp2.currentItem = tab
        var places: EquipGroupAdapter? = null
        // A page counts as loaded once it is resumed and its adapter has rows or shows the empty
        // view, so an empty group passes too.
        waitFor("group page $tab") {
            val group = childFragmentManager.findFragmentByTag("f$tab") as EquipGroupFragment?
            places = group?.takeIf { it.isResumed }?.binding?.groupRv?.adapter as EquipGroupAdapter?
            places?.run { data.isNotEmpty() || hasEmptyView() } == true
        }
        // waitFor returns only after places was set to a non-null adapter.
        return places!!
    }

    private fun EquipGroupAdapter.names() = data.map { it.placeName }

    /** Last used organisation, its groups as tabs, each tab's places, the organisation pop, search and a place */
    @Test
    fun equipmentTabListsGroupsPlacesAndSwitches() {
        loginSeed()
        val equip = equipTab()
        // The seed user's last used organisation, 玄舟科技, has the groups 研发部 and 市场部.
        waitFor("groups") { equip.tabs() == listOf("研发部", "市场部") }
        assertEquals("玄舟科技", equip.binding.equipTitle.text.toString())
        assertEquals(listOf("研发一室", "研发二室"), equip.places(0).names())
        assertEquals(listOf("市场办公室"), equip.places(1).names())

        // The title area opens the organisation popup, which Robolectric keeps as the latest
        // PopupWindow.
        equip.binding.equipTop.performClick()
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val rv = pop.contentView.findViewById<RecyclerView>(R.id.pop_equip_rv)
        // Row 1 is 星河网咖; choosing it must close the popup and reload the tabs.
        clickRow(rv, 1)
        assertFalse(pop.isShowing)
        waitFor("groups of 星河网咖") { equip.tabs() == listOf("一楼大厅", "二楼包间") }
        assertEquals("星河网咖", equip.binding.equipTitle.text.toString())
        // 二楼包间 has no places, so its adapter must be empty and show the empty view.
        val empty = equip.places(1)
        assertTrue(empty.data.isEmpty() && empty.hasEmptyView())
        val hall = equip.places(0)
        assertEquals(listOf("大厅A区"), hall.names())
        // The switch is saved on the server: newly fetched user details report lastOid 102.
        assertEquals(102, runBlocking { AppRepository.getUserDetails().data!!.lastOid })

        equip.binding.equipSearch.performClick()
        val search = nextStarted(equip.requireActivity())!!
        // Title and oid are compared as one pair, so a failure shows both values.
        assertEquals("星河网咖" to 102, search.getStringExtra("SearchTitle") to search.getIntExtra("SearchTitleOid", 0))

        clickRow(hall.recyclerView, 0)
        // Row 0 of 一楼大厅 is 大厅A区, whose pid in the seed data is p304.
        val details = nextStarted(equip.requireActivity())!!
        assertEquals(PlaceDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("p304", details.getParcelableExtra<EquipGroupPlaceBean>(PlaceDetailsActivity.PLACE_DETAILS_BEAN)!!.pid)
    }

    /** The last used organisation is selected; when it is none of the user's, the first one is */
    @Test
    fun organisationSelectedByLastOidElseFirst() {
        loginSeed()
        // The server switch makes 102 the last oid, and the details are saved locally before the
        // tab opens, so 星河网咖 is chosen first.
        runBlocking { AppRepository.organizationSwitch(102) }
        val details = runBlocking { AppRepository.getUserDetails().data!! }
        UserDetailsControl.saveUserInfo(details)
        val equip = equipTab()
        waitFor("星河网咖") { equip.tabs() == listOf("一楼大厅", "二楼包间") }
        assertEquals("星河网咖", equip.binding.equipTitle.text.toString())

        // An oid the user does not have, saved while the tab is showing, makes it fall back to the
        // first organisation without a relaunch.
        UserDetailsControl.saveUserInfo(details.copy(lastOid = 999))
        waitFor("玄舟科技") { equip.tabs() == listOf("研发部", "市场部") }
        assertEquals("玄舟科技", equip.binding.equipTitle.text.toString())
    }

    /** Matching places of the organisation, the empty view when none match, nothing sent for empty text */
    @Test
    fun searchListsMatchesEmptyViewAndIgnoresBlank() {
        loginSeed()
        // SearchActivity reads its organisation's title and oid from these extras, the same keys
        // the equipment tab sends.
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)
            .putExtra("SearchTitle", "玄舟科技").putExtra("SearchTitleOid", 101)
        val activity = launch(SearchActivity::class.java, intent)
        val adapter = activity.binding.searchRv.adapter as EquipGroupAdapter
        activity.binding.searchText.setText("研发")
        // The keyboard's search action starts a search, just as the icon does.
        activity.binding.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("matches") { adapter.names() == listOf("研发一室", "研发二室") }

        activity.binding.searchText.setText("  ")
        activity.binding.equipSearchIcon.performClick()
        // Blank text should send nothing, so no response is awaited; after a fixed wait and idle,
        // the two earlier matches must still be there.
        Thread.sleep(300)
        idle()
        assertEquals(2, adapter.data.size)

        activity.binding.searchText.setText("大厅")
        activity.binding.equipSearchIcon.performClick()
        // No place of 玄舟科技 matches 大厅, since 大厅A区 belongs to 星河网咖, so the list ends empty with its
        // empty view.
        waitFor("empty view") { adapter.data.isEmpty() && adapter.hasEmptyView() }
    }
}
