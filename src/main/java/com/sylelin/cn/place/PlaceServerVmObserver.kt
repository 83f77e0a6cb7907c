/*
 * Lets a VmResult callback set act as the Observer of a VmState LiveData. Each emitted state is
 * translated into one callback, and the shared loading dialog is handled on whichever activity is
 * on top.
 */
package com.sylelin.cn.place

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.net.VmResult
import com.sylelin.ktxbase.net.VmState

/**
 * Routes each VmState to the matching VmResult callback. Loading and Complete show or hide the top
 * activity's loading dialog only when showLoading is set.
 */
class PlaceServerVmObserver<T>(private val result: VmResult<T>) : Observer<VmState<T>> {
    override fun onChanged(state: VmState<T>) {
        when (state) {
            is VmState.Loading -> {
                result.onLoading()
                if (state.showLoading) {
                    // The top activity is looked up again on each state. If another activity comes
                    // to the front between Loading and Complete, the hide goes to a different
                    // activity than the show.
                    showLoadingDialog(ActivityUtils.getTopActivity())
                }
            }
            is VmState.Success -> {
                result.onSuccess(state.data)
            }
            is VmState.Error -> {
                // Error leaves the dialog as it is; only Complete or the fallback branch hide it.
                result.onError(state.error)
            }
            is VmState.Complete -> {
                result.onComplete()
                if (state.showLoading) {
                    hideLoadingDialog(ActivityUtils.getTopActivity())
                }
            }
            else -> {
                // Any other state is treated as completion and always hides the dialog.
                result.onComplete()
                hideLoadingDialog(ActivityUtils.getTopActivity())
            }
        }
    }
}
