/*
 * Casts each emitted value to VmState<Any>. Loading and Complete report to the callbacks and
 * toggle the dialog only when showLoading is set. Success and Error pass their payloads straight
 * through, and any other state hides the dialog.
 */
package com.sylelin.cn.login.ui

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.net.VmResult
import com.sylelin.ktxbase.net.VmState

/**
 * Forwards VmState changes to the VmResult callbacks and shows or hides the loading dialog.
 */
class RegisterResultObserver<T> (private val result: VmResult<Any>) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // The cast throws for a null value or one that is not a VmState.
        val vmState = o as VmState<Any>
        when (vmState) {
            is VmState.Loading -> {
                result.onLoading()
                if(vmState.showLoading){
                    // The dialog goes on whichever activity ActivityUtils reports on top at that
                    // moment.
                    ActivityUtils.getTopActivity().showLoadingDialog()
                }
            }
            is VmState.Success -> result.onSuccess.invoke(vmState.data)
            is VmState.Error -> result.onError.invoke(vmState.error)
            is VmState.Complete-> {
                result.onComplete()
                if(vmState.showLoading){
                    ActivityUtils.getTopActivity().hideLoadingDialog()
                }
            }

            else -> {
                // Unlike Complete, this branch hides the dialog whether or not showLoading was
                // set.
                result.onComplete()
                ActivityUtils.getTopActivity().hideLoadingDialog()
            }
        }
    }
}
