/*
 * Dispatches each VmState arriving from a LiveData to the matching VmResult callback, with a
 * loading dialog on the top activity. Loading and Complete run onLoading or onComplete and then
 * show or hide the dialog only when showLoading is true. Success gives its data to onSuccess and
 * Error gives its error to onError.
 */
package com.sylelin.cn.home.remote

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.net.VmResult
import com.sylelin.ktxbase.net.VmState

internal class HashStatusVmObserver<T>(private val result: VmResult<T>) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // The cast is unchecked for T. A null value matches no branch, so the else case calls
        // onComplete and hides the dialog with no flag checked.
        val data = t as VmState<T>?
        when {
            data is VmState.Loading -> {
                result.onLoading.invoke()
                if (data.showLoading) {
                    showLoadingDialog(ActivityUtils.getTopActivity())
                }
            }
            data is VmState.Success -> {
                result.onSuccess.invoke(data.data)
            }
            data is VmState.Error -> {
                result.onError.invoke(data.error)
            }
            data is VmState.Complete -> {
                result.onComplete.invoke()
                if (data.showLoading) {
                    hideLoadingDialog(ActivityUtils.getTopActivity())
                }
            }
            else -> {
                //空数据操作
                result.onComplete.invoke()
                hideLoadingDialog(ActivityUtils.getTopActivity());
            }
        }
    }
}
