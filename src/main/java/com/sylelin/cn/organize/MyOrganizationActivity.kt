/*
 * Shows a pull-to-refresh list of organizations. The activity asks MyOrganizationModel to load
 * once at start and again on every swipe, then observes organizationList. Each VmState it sees is
 * routed into one VmResult, whose callbacks fill the adapter, toast the error or stop the refresh
 * spinner. A blocking loading dialog is shown or hidden only when the state's showLoading flag is
 * set, except in the fallback branch.
 */
package com.sylelin.cn.organize

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.sylelin.cn.databinding.ActivityMyOrganizationBinding
import com.sylelin.cn.weight.ToolBarLayout
import com.sylelin.ktxbase.base.BaseActivity
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.extension.showToast
import com.sylelin.ktxbase.net.VmResult
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.weight.WrapContentLinearLayoutManager

class MyOrganizationActivity : BaseActivity<ActivityMyOrganizationBinding>() {

    private val organizationModel by viewModels<MyOrganizationModel>()
    private val adapter: OrganizationAdapter = OrganizationAdapter()

    override fun afterInit(savedInstanceState: Bundle?) {
        initRv()
        binding.organizeToolBar.setOnFunctionListener(object : ToolBarLayout.OnFunctionListener {
            override fun function() {
            }
        })

        organizationModel.getOrganizationList()
    }

    private fun initRv() {
        binding.organizeSwipe.setOnRefreshListener {
            // The spinner stays on until a Complete or fallback state runs result.onComplete,
            // which sets it back to false.
            binding.organizeSwipe.isRefreshing = true
            organizationModel.getOrganizationList()
        }
        binding.organizeRv.layoutManager = WrapContentLinearLayoutManager(this)
        binding.organizeRv.adapter = adapter
    }

    override fun createObserver() {
        val result = VmResult<List<OrganizationBean>>()
        // toMutableList copies the payload because setNewInstance takes a MutableList. A null
        // payload is passed on as null.
        result.onSuccess = { adapter.setNewInstance(it?.toMutableList()) }
        result.onError = { it.errorMsg.showToast() }
        result.onComplete = { binding.organizeSwipe.isRefreshing = false }
        // The observer is tied to this activity's lifecycle, so states are delivered only while it
        // is active.
        organizationModel.organizationList.observe(this, Observer { state ->
            when (state) {
                is VmState.Loading -> {
                    result.onLoading()
                    if (state.showLoading) {
                        // The dialog goes on whatever activity is on top at that moment. The hide
                        // calls below look the top activity up the same way.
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
                    // Any other state ends the refresh and hides the dialog without checking
                    // showLoading.
                    result.onComplete()
                    ActivityUtils.getTopActivity().hideLoadingDialog()
                }
            }
        })
    }

    companion object {
        /**
         * Starts this screen with a plain intent and no extras.
         */
        fun openActivity(context: Context) {
            context.startActivity(Intent(context, MyOrganizationActivity::class.java))
        }
    }
}
