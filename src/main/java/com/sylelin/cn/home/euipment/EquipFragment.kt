/*
 * Shows the equipment groups of one organization as ViewPager2 tabs. afterInit requests the
 * organization list. Its observer picks an organization, marks it selected, shows its name and
 * requests its groups. The group observer then rebuilds the pager with one EquipGroupFragment per
 * group and ties the tabs to it through a TabLayoutMediator. organizeBeans and the isSelect flags
 * on its beans are the shared state that the search click and the group-oid fallback read, while
 * EventBus strings reload or reset the view.
 */
package com.sylelin.cn.home.euipment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.sylelin.cn.R
import com.sylelin.cn.databinding.FragmentEquipBinding
import com.sylelin.cn.home.EquipGroupBean
import com.sylelin.cn.home.HomeEquipModel
import com.sylelin.cn.login.LoginInfoControl
import com.sylelin.cn.login.UserDetailsControl
import com.sylelin.cn.organize.OrganizationBean
import com.sylelin.cn.search.SearchActivity
import com.sylelin.ktxbase.base.BaseLazyFragment
import com.sylelin.ktxbase.extension.eventRegister
import com.sylelin.ktxbase.extension.eventUnRegister
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.extension.showToast
import com.sylelin.ktxbase.net.VmResult
import com.sylelin.ktxbase.net.VmState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EquipFragment : BaseLazyFragment<FragmentEquipBinding>(), View.OnClickListener {
    companion object {
        fun newInstance(): Fragment {
            return EquipFragment()
        }
    }

    /**
     * Scoped to this fragment by viewModels(); its organizationList and groupList LiveData drive
     * the two observers in createObserver.
     */
    private val homeEquipModel: HomeEquipModel by viewModels()
    /**
     * Stays null until the first successful organization load. onResume and the search click
     * re-request the list while it is null.
     */
    private var organizeBeans:List<OrganizationBean>? = null
    /**
     * Kept so that each pager rebuild can detach the previous mediator before attaching a new one.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun afterInit() {
        // Paired with eventUnRegister in onDestroy, so stringEvent receives messages for the
        // fragment's lifetime.
        eventRegister()

        with(binding){
            equipTop.setOnClickListener(this@EquipFragment)
            equipSearch.setOnClickListener(this@EquipFragment)
        }

        // Starts the chain: the organization list, then the chosen organization's groups, then the
        // pager.
        homeEquipModel.getOrganizationList()
    }

    override fun createObserver() {
        homeEquipModel.apply {
            organizationList.observe(this@EquipFragment, vmObserver(VmResult<List<OrganizationBean>>().apply {
                // Stores the result even when it is null or empty, which stops the retry in
                // onResume. Only a non-empty list leads to a group request.
                onSuccess = {
                    organizeBeans = it
                    if(!it.isNullOrEmpty()){
                        val lastOid = UserDetailsControl.getUserLastOid()
                        // Prefers the user's last-used organization. For example, last oid 7 with
                        // list oids [3, 7] picks the second entry; if no oid matches, the first
                        // entry is used.
                        val filter: OrganizationBean? = it.firstOrNull { item ->
                            lastOid == item.oid
                        }
                        if(filter != null){
                            getEquipGroupList(filter)
                        }else getEquipGroupList(it[0])
                    }
                }
            }))

            // Each successful result rebuilds the whole pager. A null payload leaves the current
            // pages in place.
            groupList.observe(this@EquipFragment, vmObserver(VmResult<List<EquipGroupBean>>().apply {
                onSuccess = {
                    if (it != null) {
                        setViewPager2(it)
                    }
                }
            }))
        }
    }

    // Dispatches each VmState to the matching VmResult callback and shows/hides the loading dialog
    private fun <T> vmObserver(result: VmResult<T>): Observer<VmState<T>> = Observer { state ->
        when (state) {
            is VmState.Loading -> {
                result.onLoading()
                // The dialog is shown on the top activity, and only when the state asks for it, so
                // silent requests show nothing.
                if (state.showLoading) {
                    ActivityUtils.getTopActivity().showLoadingDialog()
                }
            }
            is VmState.Success -> result.onSuccess(state.data)
            is VmState.Error -> result.onError(state.error)
            is VmState.Complete -> {
                result.onComplete()
                if (state.showLoading) {
                    ActivityUtils.getTopActivity().hideLoadingDialog()
                }
            }
            else -> {
                result.onComplete()
                // Any state not matched above completes the result and hides the dialog whatever
                // its flag.
                ActivityUtils.getTopActivity().hideLoadingDialog()
            }
        }
    }

    /**
     * Returns the oid of the first bean flagged isSelect, or null when there is no list or nothing
     * is flagged.
     */
    private fun getCheckedOid(): Int?{
        if(organizeBeans !=null){
            for(item in organizeBeans!!){
                if(item.isSelect){
                    return item.oid
                }
            }
        }
        return null
    }

    /**
     * Null or empty input gives zero pages and zero tabs; this is how the logout event clears the
     * view.
     */
    private fun setViewPager2(info: List<EquipGroupBean>?) {
        val fragments = mutableListOf<Fragment>()
        val tabText = mutableListOf<String>()

        info?.forEach {

            var oid: Int? = it.oid
            // A group without its own oid falls back to the selected organization's oid.
            if (oid == null) {
                oid = getCheckedOid()
            }

            fragments.add(EquipGroupFragment.newInstance(oid,it.groupId))

            var name: String? = it.groupName
            if (name == null) {
                name = "默认"
            }
            tabText.add(name)

        }

        // A new adapter on every call. createFragment returns the prebuilt instances by index, so
        // fragments[i] pairs with tabText[i].
        binding.equipVp2.adapter = object :FragmentStateAdapter(this){
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }

        // Positions beyond tabText get a fallback label; tabText and fragments are filled
        // together, so this is only a guard.
        // The previous mediator is detached first, so its listeners do not pile up.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.equipTl,binding.equipVp2){ tab, position ->
            if(position < tabText.size) tab.text = tabText[position]
            else tab.text = "未知"
        }.apply { attach() }
    }

    /**
     * Inflates the tab layout without a parent; the title is set only when the inflated root is a
     * TextView.
     */
    fun getTabView(title: String): View{
        val view = LayoutInflater.from(mContext).inflate(R.layout.equip_tab_text,null)
        if(view is TextView){
            view.text = title
        }
        return view
    }

    /**
     * Does nothing for null input. Otherwise it shows the name and flags the bean isSelect before
     * requesting its groups, so getCheckedOid and the search click can find it.
     */
    private fun getEquipGroupList(data: OrganizationBean?) {
        data?.let {
            binding.equipTitle.text = it.oName
            it.isSelect = true
            homeEquipModel.getGroupList(data.oid)
        }

    }

    override fun lazyInitData() {
        super.lazyInitData()
    }

    override fun onResume() {
        super.onResume()

        // Retries the organization load on every resume until some list has arrived.
        if(organizeBeans == null){
            homeEquipModel.getOrganizationList()
        }

    }

    /**
     * MAIN thread mode is required because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stringEvent(msg:String) {
        // A profile update reloads the organizations, and the groups follow through the observer.
        // Logout sets a fixed title and empties the pager.
        if("updateUserMineInfo" == msg){
            homeEquipModel.getOrganizationList()
        }else if("userLogoutEvent" == msg){
            binding.equipTitle.text = "默认组织"
            setViewPager2(null)
        }
    }

    override fun onClick(v: View?) {
        // While logged out, both click targets only show a toast.
        if(!LoginInfoControl.isLogin()){
            showToast("请先登录")
            return
        }

        if(v == binding.equipTop){
            organizeBeans?.let {
                // The arrow stays selected while the popup is open, and the popup's dismiss
                // callback clears it. The popup gets a copy of the list, but the beans in it are
                // the same objects.
                binding.equipTopImage.isSelected = true
                val organizationPop = EquipOrganizationPop(mContext,
                    it.toMutableList(),object :EquipOrganizationPop.OnSelectListener{
                        override fun select(result: OrganizationBean) {
                            getEquipGroupList(result)
                        }

                        override fun dismiss() {
                            binding.equipTopImage.isSelected = false
                        }
                    })
                organizationPop.showAsDropDown(binding.equipTop,0,0)
            }

        }else if(v == binding.equipSearch){
            organizeBeans?.let {
                // Opens search with the current title and the first flagged organization's oid; a
                // null oid is sent as 0.
                for (item in it) {
                    if(item.isSelect){
                        SearchActivity.openActivity(mContext,
                            binding.equipTitle.text.toString(),item.oid?:0)
                        break
                    }
                }

            }
            // If the organizations never loaded, the click starts a new load and nothing opens
            // this time.
            if(organizeBeans == null){
                homeEquipModel.getOrganizationList()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Matches eventRegister in afterInit, so the fragment stops receiving events once it is
        // destroyed.
        eventUnRegister()
    }
}
