/*
 * Follows the same state handling as RegisterResultObserver, but types the cast as
 * VmState<List<SceneBean>>. Because of that type, onSuccess receives the scene list directly, or
 * null when the state carries no data. The loading dialog is shown and hidden on the top activity.
 */
package com.sylelin.cn.login.ui

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.sylelin.cn.login.bean.SceneBean
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.net.VmResult
import com.sylelin.ktxbase.net.VmState

/**
 * Forwards VmState changes to the VmResult callbacks and shows or hides the loading dialog.
 */
class RegisterSceneObserver<T>(private val result: VmResult<List<SceneBean>>) : Observer<Any?> {



    override fun onChanged(o: Any?) {
        // The cast is unchecked for the list element type, so a wrong payload fails only when the
        // list is used.
        val vmState = o as VmState<List<SceneBean>>
        when (vmState) {
            is VmState.Loading -> {
                result.onLoading()
                if(vmState.showLoading){
                    // The dialog goes on whichever activity is on top, which may not be the
                    // observer's owner.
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
                result.onComplete()
                // Any state other than the four handled above counts as completion and always
                // hides the dialog.
                ActivityUtils.getTopActivity().hideLoadingDialog()
            }
        }
    }
}
