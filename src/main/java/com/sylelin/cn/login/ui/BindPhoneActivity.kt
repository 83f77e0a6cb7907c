/*
 * Screen that links the bind code received in its launch intent to a phone number and verification
 * code entered in an embedded CodeLayoutFragment. Tapping confirm sends phone, code and bind code
 * to BindPhoneModel.bindWxToAccount, but only while the agreement checkbox is selected; otherwise
 * a tip is shown. The activity observes bindPhoneResult, showing or hiding a loading dialog per
 * state, and on success stores the returned user info through LoginInfoControl and leaves via
 * login2home. Other taps open the license or privacy page in AppH5Activity or close the screen.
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
import com.sylelin.cn.databinding.ActivityBindPhoneBinding
import com.sylelin.cn.h5.AppH5Activity
import com.sylelin.cn.login.LoginInfoControl
import com.sylelin.cn.login.bean.LoginInfoBean
import com.sylelin.cn.login.fragment.CodeLayoutFragment
import com.sylelin.cn.login.login2home
import com.sylelin.cn.login.model.BindPhoneModel
import com.sylelin.ktxbase.annotation.BarType
import com.sylelin.ktxbase.annotation.Mode
import com.sylelin.ktxbase.base.BaseActivity
import com.sylelin.ktxbase.extension.extraDelegate
import com.sylelin.ktxbase.extension.getStatusBarHeight
import com.sylelin.ktxbase.extension.gone
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.sFinish
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.extension.showToast
import com.sylelin.ktxbase.extension.visible
import com.sylelin.ktxbase.net.VmResult
import com.sylelin.ktxbase.net.VmState

@BarType(Mode.WHITE_IMAGE)
class BindPhoneActivity : BaseActivity<ActivityBindPhoneBinding>(), View.OnClickListener {
    companion object {
        const val BIND_PHONE_CODE = "BIND_PHONE_CODE"
        /**
         * Callers start this screen here so the bind code lands under the BIND_PHONE_CODE key that
         * bindCode reads.
         */
        fun openActivity(context: Context, bindCode: String) {
            val intent = Intent(context, BindPhoneActivity::class.java)
            intent.putExtra(BIND_PHONE_CODE, bindCode)
            context.startActivity(intent)
        }
    }

    /**
     * Read from the intent extra BIND_PHONE_CODE, falling back to the given default when the extra
     * is missing.
     */
    private val bindCode: String by extraDelegate(BIND_PHONE_CODE, "")

    private val bindModel: BindPhoneModel by viewModels()

    /**
     * Resolved on first use, which is in afterInit after the layout exists; the cast throws if the
     * view with that id is not a CodeLayoutFragment.
     */
    val codeFragment: CodeLayoutFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.bind_code_fragment) as CodeLayoutFragment
    }

    override fun afterInit(savedInstanceState: Bundle?) {

        // Adds a top margin equal to the status bar height so the content starts below the status
        // bar.
        val params = binding.bindContent.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, getStatusBarHeight(this), 0, 0)
        binding.bindContent.layoutParams = params

        binding.bindBack.setOnClickListener(this)
        binding.bindAgreement.setOnClickListener(this)
        binding.bindPrivacy.setOnClickListener(this)
        binding.bindConfirm.setOnClickListener(this)
        binding.registerCheck.setOnClickListener(this)
        codeFragment.setCodeType(4)
    }

    override fun createObserver() {
        // One VmResult holds the callbacks, and the observer below routes every state to it.
        val result = VmResult<LoginInfoBean>()
        result.onSuccess = {
            it?.let {
                LoginInfoControl.saveUserInfo(it)
                login2home(this@BindPhoneActivity)
            }
        }
        result.onError = {
            showToast(it.errorMsg)
        }
        // Dispatch each request state to the result callbacks and toggle the loading dialog
        bindModel.bindPhoneResult.observe(this, Observer { state ->
            when (state) {
                is VmState.Loading -> {
                    result.onLoading()
                    // The dialog is shown and hidden only when the state's showLoading flag is
                    // set, and it is attached to whatever ActivityUtils reports as the top
                    // activity.
                    if (state.showLoading) {
                        showLoadingDialog(ActivityUtils.getTopActivity())
                    }
                }
                is VmState.Success -> {
                    result.onSuccess(state.data)
                }
                is VmState.Error -> {
                    result.onError(state.error)
                }
                is VmState.Complete -> {
                    result.onComplete()
                    if (state.showLoading) {
                        hideLoadingDialog(ActivityUtils.getTopActivity())
                    }
                }
                else -> {
                    // Any other state completes and hides the dialog regardless of a showLoading
                    // flag.
                    result.onComplete()
                    hideLoadingDialog(ActivityUtils.getTopActivity())
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.bindBack -> {
                sFinish(this)
            }
            binding.bindAgreement -> {
                AppH5Activity.openActivity(this, "许可协议", "https://app.example/protocal.html")
            }
            binding.bindPrivacy -> {
                AppH5Activity.openActivity(this, "隐私协议", "https://app.example/private.html ")
            }
            binding.registerCheck -> {
                // Selecting the checkbox hides the tip, but deselecting it does not bring the tip
                // back; the tip reappears only on a confirm tap while unselected.
                binding.registerCheck.isSelected = !binding.registerCheck.isSelected
                if (binding.registerCheck.isSelected) {
                    gone(binding.bindTips)
                }
            }
            binding.bindConfirm -> {
                // The bind request is gated on the checkbox, and phone and code are read from the
                // fragment at tap time.
                if (binding.registerCheck.isSelected) {
                    val phone: String = codeFragment.getPhone()
                    val code: String = codeFragment.getCode()
                    bindModel.bindWxToAccount(phone, code, bindCode)
                } else {
                    visible(binding.bindTips)
                }
            }
        }
    }
}
