/*
 * Forwards each VmState from a LiveData to the VmResult callback of the same kind and keeps a
 * loading dialog on the top activity in step. The dialog is shown on Loading and hidden on
 * Complete, in each case only when showLoading is set and after the callback has run. Success and
 * Error pass their payloads on.
 */
package com.sylelin.cn.home.remote

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.net.VmResult
import com.sylelin.ktxbase.net.VmState

internal class HashCodeVmObserver<T>(private val result: VmResult<T>) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // The cast is unchecked for T. A null value skips every is check and reaches the else
        // branch, which treats it as completion and always hides the dialog.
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
