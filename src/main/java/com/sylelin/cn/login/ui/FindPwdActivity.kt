/*
 * Lets the user reset a password. The phone number and verification code come from an embedded
 * CodeLayoutFragment, and the two new-password entries come from the binding. Tapping confirm
 * sends all four values to FindModel.editPassword. The outcome comes back through the model's
 * editResult LiveData, which createObserver watches. That observer shows or hides a loading
 * dialog, closes the screen on success and shows a toast with the error message on failure.
 */
package com.sylelin.cn.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.sylelin.cn.R
import com.sylelin.cn.databinding.ActivityFindPwdBinding
import com.sylelin.cn.login.fragment.CodeLayoutFragment
import com.sylelin.cn.login.model.FindModel
import com.sylelin.ktxbase.annotation.BarType
import com.sylelin.ktxbase.annotation.Mode
import com.sylelin.ktxbase.base.BaseActivity
import com.sylelin.ktxbase.extension.getStatusBarHeight
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.sFinish
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.extension.showToast
import com.sylelin.ktxbase.net.VmResult
import com.sylelin.ktxbase.net.VmState

@BarType(Mode.WHITE_IMAGE)
class FindPwdActivity : BaseActivity<ActivityFindPwdBinding>(), View.OnClickListener {

    /**
     * Scoped to this activity; the activity observes its editResult in createObserver.
     */
    private val findModel: FindModel by viewModels()

    /**
     * Looked up on first access, so the fragment must already be in the inflated layout; a missing
     * or differently typed fragment makes the cast throw.
     */
    val codeFragment: CodeLayoutFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.find_code_fragment) as CodeLayoutFragment
    }

    override fun afterInit(savedInstanceState: Bundle?) {
        (binding.findContent.layoutParams as RelativeLayout.LayoutParams).apply {
            // A top margin equal to the status bar height keeps the content below the status bar.
            this.setMargins(0, this@FindPwdActivity.getStatusBarHeight(), 0, 0)
            // Assigning the params back makes the view apply the new margin.
            binding.findContent.layoutParams = this
        }

        binding.findBack.setOnClickListener(this)
        binding.findConfirm.setOnClickListener(this)

        codeFragment.codeType = 3

    }

    override fun createObserver() {
        // One callback holder is shared by every state this observer receives.
        val result = VmResult<Any>()
        result.onSuccess = {
            sFinish(this@FindPwdActivity)
        }
        result.onError = {
            showToast(it.errorMsg)
        }
        findModel.editResult.observe(this, Observer<VmState<Any>> { state ->
            when (state) {
                is VmState.Loading -> {
                    result.onLoading()
                    // The dialog is only shown when the state asks for it, and it is attached to
                    // whichever activity is on top.
                    if (state.showLoading) {
                        showLoadingDialog(ActivityUtils.getTopActivity())
                    }
                }
                is VmState.Success -> result.onSuccess(state.data)
                is VmState.Error -> result.onError(state.error)
                is VmState.Complete -> {
                    result.onComplete()
                    if (state.showLoading) {
                        hideLoadingDialog(ActivityUtils.getTopActivity())
                    }
                }
                else -> {
                    result.onComplete()
                    hideLoadingDialog(ActivityUtils.getTopActivity())
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.find_back -> sFinish(this)
            R.id.find_confirm -> {
                val pwd = binding.findPwd.getPwd()
                val comparepwd = binding.findPwd2.getPwd()
                // Both entries are passed exactly as typed; nothing here checks that they match.
                findModel.editPassword(codeFragment.phone, codeFragment.code, pwd, comparepwd)
            }
        }
    }

    companion object {
        /**
         * Starts this screen from any context.
         */
        fun openActivity(context: Context) {
            context.startActivity(Intent(context, FindPwdActivity::class.java))
        }
    }

}
