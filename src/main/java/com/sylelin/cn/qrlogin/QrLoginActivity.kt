/*
 * Screen where the user answers a QR login request: the allow and cancel buttons both call
 * QrLoginModel.qrLogin, with flag 1 or 0, and the activity observes the model's qrLoginResult
 * LiveData. Each state it receives is routed to a VmResult whose success handler finishes the
 * screen and whose error handler toasts the error message. Loading and Complete states also show
 * and hide the loading dialog on the top activity when their showLoading flag is set.
 */
package com.sylelin.cn.qrlogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.sylelin.cn.databinding.ActivityQrLoginBinding
import com.sylelin.ktxbase.base.BaseActivity
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.sFinish
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.extension.showToast
import com.sylelin.ktxbase.net.VmResult
import com.sylelin.ktxbase.net.VmState

class QrLoginActivity : BaseActivity<ActivityQrLoginBinding>(), View.OnClickListener {

    /**
     * The viewModels delegate scopes the model to this activity, so a request in flight keeps its
     * LiveData across configuration changes.
     */
    private val qrLoginModel: QrLoginModel by viewModels()

    override fun afterInit(savedInstanceState: Bundle?) {
        binding.qrLoginAllow.setOnClickListener(this)
        binding.qrLoginCancel.setOnClickListener(this)
    }

    override fun createObserver() {
        val result = VmResult<Any>().apply {
            // Success closes the screen for either flag, so cancelling also finishes it once the
            // request succeeds.
            onSuccess = { sFinish() }
            onError = { it.errorMsg.showToast() }
        }
        // Dispatch each request state to the result callbacks and the loading dialog
        qrLoginModel.qrLoginResult.observe(this, Observer { state ->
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
                    // Any other state runs onComplete and hides the dialog without checking
                    // showLoading.
                    result.onComplete()
                    ActivityUtils.getTopActivity().hideLoadingDialog()
                }
            }
        })
    }

    companion object {
        fun openActivity(context: Context) {
            context.startActivity(Intent(context, QrLoginActivity::class.java))
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.qrLoginAllow -> {
                qrLoginModel.qrLogin(1)
            }
            binding.qrLoginCancel -> {
                qrLoginModel.qrLogin(0)
            }
        }
    }

}
