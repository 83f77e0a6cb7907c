/*
 * Pager adapter that keeps its own copies of the fragment and title lists and pages through them.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the shown page resumed, which lets
 * BaseLazyFragment's onResume check fire only for that page. updateData swaps both lists and
 * notifies the pager.
 */
package com.sylelin.ktxbase.base

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class BaseFragmentAdapter(
    fm: FragmentManager, fragmentList: List<Fragment>?, mTitles: List<String>?
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val mFragmentList: MutableList<Fragment> = mutableListOf()
    private val mTitles: MutableList<String> = mutableListOf()

    init {
        if (fragmentList != null) {
            mFragmentList.clear()
            mFragmentList.addAll(fragmentList)
        }
        // Refers to the constructor parameter; this.mTitles is the field.
        if (mTitles != null) {
            this.mTitles.clear()
            this.mTitles.addAll(mTitles)
        }
    }

    override fun getItem(position: Int): Fragment {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return mFragmentList[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    // Ids and positions follow the fragment itself, so after updateData the pager drops fragments
    // that are gone and shows the new ones.
    override fun getItemId(position: Int): Long {
        return mFragmentList[position].hashCode().toLong()
    }

    override fun getItemPosition(obj: Any): Int {
        // indexOf uses equals, so a fragment moved from index 0 to index 2 reports 2.
        val position = mFragmentList.indexOf(obj)
        return if (position >= 0) position else POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles may be fewer than fragments: with 3 fragments and 2 titles, position 2 gets an
        // empty title.
        return if (mTitles.size > position) mTitles[position] else ""
    }

    fun updateData(fragmentList: List<Fragment>?, titles: List<String>?) {
        // A null argument leaves that list empty rather than keeping the old entries.
        mFragmentList.clear()
        mTitles.clear()
        if (fragmentList != null) {
            mFragmentList.addAll(fragmentList)
        }
        if (titles != null) {
            mTitles.addAll(titles)
        }
        notifyDataSetChanged()
    }
}
