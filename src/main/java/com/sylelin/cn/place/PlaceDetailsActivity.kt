/*
 * Shows the details of one place. afterInit reads the EquipGroupPlaceBean that openActivity put in
 * the intent, puts its name in the toolbar, and builds two tabs. Each tab is a PlaceServerFragment
 * for the same pid, created with 0 for the server tab and 1 for the client tab. If the extra is
 * missing, the activity finishes at once. onResume logs LoginActivity.message and then clears it;
 * that value is shared through the LoginActivity class.
 */
package com.sylelin.cn.place

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.glavsoft.common.LoginActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.sylelin.cn.databinding.ActivityPlaceDetailsBinding
import com.sylelin.cn.home.EquipGroupPlaceBean
import com.sylelin.ktxbase.base.BaseActivity
import com.sylelin.ktxbase.extension.extraDelegate
import com.sylelin.ktxbase.extension.sFinish

/**
 * 场地详细页面
 *
 */
class PlaceDetailsActivity : BaseActivity<ActivityPlaceDetailsBinding>() {

    /**
     * 初始化ViewPager2
     */
    private fun initViewPager2(pid: String) {
        // fragmentList and titlesList are parallel lists: index 0 is the server tab and index 1 is
        // the client tab. Their order must stay the same so each title matches its page.
        val fragmentList: ArrayList<Fragment> = ArrayList()
        val titlesList: ArrayList<String> = ArrayList()
        //实例化服务器与客户机界面
        val placeServiceFragment = PlaceServerFragment.newInstance(0, pid)
        val placeClientFragment = PlaceServerFragment.newInstance(1, pid)
        //将实例加入集合
        fragmentList.add(placeServiceFragment)
        fragmentList.add(placeClientFragment)
        //字符串标题加入集合
        titlesList.add("服务器")
        titlesList.add("客户机")

        binding.placeDetailsVp2.adapter =
            object : FragmentStateAdapter(this@PlaceDetailsActivity) {
                override fun getItemCount(): Int {
                    return fragmentList.size
                }
                override fun createFragment(position: Int): Fragment {
                    return fragmentList[position]
                }
            }
        //适配字符串标题
        TabLayoutMediator(binding.placeDetailsTl, binding.placeDetailsVp2) { tab, position ->
            if (position < titlesList.size)
                tab.text = titlesList[position]
            else
                tab.text = "未知"
        }.attach()
    }

    override fun onResume() {
        super.onResume()
        // The message is logged only when it is non-empty. Because it is reset on every resume,
        // each message is logged at most once.
        if(LoginActivity.message.isNotEmpty()){
            Log.i("RemoteConnect", "onResume: message = ${LoginActivity.message}");
        }
        LoginActivity.message = ""
    }

    override fun createObserver() {

    }

    override fun afterInit(savedInstanceState: Bundle?) {
        // When the extra is absent, mPlaceBean is null and sFinish() closes the page before any
        // view setup.
        mPlaceBean?.let {
            binding.placeToolBar.setTitle(it.placeName)
            // A missing pid becomes an empty string, and both fragments receive that string.
            initViewPager2(it.pid ?: "")
        } ?: sFinish()
    }

    companion object {
        fun openActivity(context: Context, groupPlaceBean: EquipGroupPlaceBean) {
            context.startActivity(
                Intent(context, PlaceDetailsActivity::class.java)
                    .putExtra(PLACE_DETAILS_BEAN, groupPlaceBean)
            )
        }
        /**
         * openActivity writes the bean under this key, and mPlaceBean reads it back with the same
         * key.
         */
        const val PLACE_DETAILS_BEAN = "place_details_title"
    }

    /**
     * This is null when the intent carries no PLACE_DETAILS_BEAN extra.
     */
    private val mPlaceBean by extraDelegate<EquipGroupPlaceBean?>(PLACE_DETAILS_BEAN, null)
}
