/*
 * Shows the place list for one organization and group, but only after switching to that
 * organization first. Lazy loading and pull-to-refresh both enter checkOrganizationSwitch, which
 * asks the model to switch until the switchResult observer records success, and only then requests
 * the group list. The switchSuccess flag and the switchTimes counter link that retry loop to the
 * observers. The list observer then fills the adapter, stops the refresh spinner and shows an
 * empty view if nothing came back.
 */
package com.sylelin.cn.home.euipment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelin.cn.R
import com.sylelin.cn.databinding.FragmentEquipGroupBinding
import com.sylelin.cn.home.EquipGroupAdapter
import com.sylelin.cn.home.EquipGroupModel
import com.sylelin.cn.home.EquipGroupPlaceBean
import com.sylelin.cn.place.PlaceDetailsActivity
import com.sylelin.ktxbase.base.BaseLazyFragment
import com.sylelin.ktxbase.extension.extraDelegate
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.net.VmResult
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.weight.WrapContentLinearLayoutManager

class EquipGroupFragment : BaseLazyFragment<FragmentEquipGroupBinding>() {

    companion object {
        const val EQUIP_OID = "EquipGroupFragment_oid"
        const val EQUIP_GROUP = "EquipGroupFragment_groupId"
        fun newInstance(oid: Int?, groupId: Int?): Fragment {
            val fragment = EquipGroupFragment()
            val bundle = Bundle()
            // A null id is stored as 0, which is also the default the delegates below fall back
            // to.
            bundle.putInt(EQUIP_OID, oid ?: 0)
            bundle.putInt(EQUIP_GROUP, groupId ?: 0)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun afterInit() {
        initRv()
    }

    private val equipGroupModel by viewModels<EquipGroupModel>()

    private val equipGroupAdapter: EquipGroupAdapter = EquipGroupAdapter()

    /**
     * Read back under the same keys that newInstance writes.
     */
    private val oid by extraDelegate(EQUIP_OID, 0)
    private val groupId by extraDelegate(EQUIP_GROUP, 0)

    private fun initRv() {
        // A pull reruns the whole switch-then-load path; after a successful switch it goes
        // straight to the list request.
        binding.groupSwipe.setOnRefreshListener {
            binding.groupSwipe.isRefreshing = true
            checkOrganizationSwitch()
        }
        with(binding.groupRv) {
            layoutManager = WrapContentLinearLayoutManager(mContext)
            adapter = equipGroupAdapter
        }
        equipGroupAdapter.setOnItemClickListener { adapter, view, position ->
            val equipGroupPlaceBean = equipGroupAdapter.data[position]
            PlaceDetailsActivity.openActivity(mContext, equipGroupPlaceBean)
        }
        equipGroupAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
    }

    override fun createObserver() {
        equipGroupModel.groupPlaceList.observe(this, vmObserver(VmResult<List<EquipGroupPlaceBean>>().apply {
            onSuccess = {
                equipGroupAdapter.setNewInstance(it?.toMutableList())
            }
            // onComplete is where refreshing is turned off, so the spinner stops whether the
            // request succeeded or failed.
            onComplete = {
                binding.groupSwipe.isRefreshing = false
                if (equipGroupAdapter.data.isEmpty()) {
                    // The empty view is set only when the data is still empty after the request
                    // ends.
                    equipGroupAdapter.setEmptyView(R.layout.xuan_status_empty)
                }
            }
        }))

        equipGroupModel.switchResult.observe(this, vmObserver(VmResult<Any>().apply {
            onSuccess = {
                switchSuccess = true
            }
            // Runs after a success or a failure, so it retries the switch on failure and fetches
            // the list on success.
            onComplete = {
                checkOrganizationSwitch()
            }
        }))
    }

    // Passes each state to the matching callback and shows or hides the loading dialog on the top activity
    private fun <T> vmObserver(result: VmResult<T>): Observer<VmState<T>> = Observer { state ->
        when (state) {
            is VmState.Loading -> {
                result.onLoading()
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
                ActivityUtils.getTopActivity().hideLoadingDialog()
            }
        }
    }

    /**
     * Counts switch attempts in a row. Example: three failures take it from 0 to 3, and the fourth
     * call stops the loop and resets it to 0.
     */
    private var switchTimes: Int = 0

    private fun checkOrganizationSwitch() {
        // Gives up once three switches have been tried, resetting the counter so a later pull gets
        // three fresh attempts.
        if (switchTimes >= 3) {
            switchTimes = 0
            binding.groupSwipe.isRefreshing = false
            return
        }
        if (switchSuccess) {
            switchTimes = 0
            equipGroupModel.getGroupList(oid, groupId)
        } else {
            switchTimes++
            equipGroupModel.organizationSwitch(oid)
        }
    }

    /**
     * Set only by the switchResult observer and never cleared in this class, so once true later
     * refreshes skip the switch.
     */
    private var switchSuccess: Boolean = false

    /**
     * The first load goes through the same switch check as a pull-to-refresh.
     */
    override fun lazyInitData() {
        super.lazyInitData()
        checkOrganizationSwitch()
    }
}
