/*
 * Runs a password reset screen for the signed-in user. The user requests a verification code, then
 * submits the code with a new password and its confirmation. Clicks call the activity's
 * ResetModel, whose two result streams come back through stateObserver, which routes each state to
 * callbacks and the loading dialog. A successful code send starts a 60-second countdown that locks
 * the send button until it ends or the screen is destroyed. A successful edit posts a logout
 * event.
 */
package com.sylelin.cn.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.sylelin.cn.databinding.ActivityResetPwdBinding
import com.sylelin.cn.login.UserDetailsControl
import com.sylelin.ktxbase.base.BaseActivity
import com.sylelin.ktxbase.extension.hidePhone
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.postEvent
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.extension.showToast
import com.sylelin.ktxbase.net.VmResult
import com.sylelin.ktxbase.net.VmState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ResetPwdActivity  :BaseActivity<ActivityResetPwdBinding>(),View.OnClickListener{

    override fun afterInit(savedInstanceState: Bundle?) {
        // Only the masked phone is displayed; the requests in onClick still send the unmasked
        // UserDetailsControl.userPhone.
        binding.resetPhone.setText(UserDetailsControl.userPhone.hidePhone())
        binding.resetSend.setOnClickListener(this)
        binding.resetConfirm.setOnClickListener(this)
        binding.pwdState.setOnClickListener(this)
        binding.pwdState2.setOnClickListener(this)
        // Both password fields start masked, which matches the unselected state of their toggle
        // views.
        binding.resetNewPwd.transformationMethod= PasswordTransformationMethod.getInstance()
        binding.resetConfirmPwd.transformationMethod= PasswordTransformationMethod.getInstance()
    }

    override fun createObserver() {
        val codeResult = VmResult<Any>()
        // The countdown starts only after a confirmed send, so a failed request leaves the send
        // button clickable.
        codeResult.onSuccess = {
            showToast("验证码发送成功，请注意查收")
            start()
        }
        codeResult.onError = {
            showToast(it.errorMsg)
        }
        resetModel.codeResult.observe(this, stateObserver(codeResult))
        val editResult = VmResult<Any>()
        // The logout event is posted before the toast; returning to login is left to whatever
        // receives that event.
        editResult.onSuccess = {
            postEvent("userLogoutEvent")
            showToast("修改成功，请重新登录")
        }
        editResult.onError = {
            showToast(it.errorMsg)
        }
        resetModel.editResult.observe(this, stateObserver(editResult))
    }

    //把请求状态分发给对应回调，并控制加载框
    private fun <T> stateObserver(result: VmResult<T>) = Observer<VmState<T>> { state ->
        when (state) {
            is VmState.Loading -> {
                result.onLoading.invoke()
                // The dialog is shown on the top activity, which may not be this one, and only
                // when the state asks for it; Complete hides it under the same flag.
                if (state.showLoading) {
                    ActivityUtils.getTopActivity().showLoadingDialog()
                }
            }
            is VmState.Success -> result.onSuccess.invoke(state.data)
            is VmState.Error -> result.onError.invoke(state.error)
            is VmState.Complete -> {
                result.onComplete.invoke()
                if (state.showLoading) {
                    ActivityUtils.getTopActivity().hideLoadingDialog()
                }
            }
            else -> {
                // Any other state runs the complete callback and hides the dialog whatever
                // showLoading says.
                result.onComplete.invoke()
                ActivityUtils.getTopActivity().hideLoadingDialog()
            }
        }
    }

    /**
     * Created lazily on first access and kept across configuration changes of this activity.
     */
    private val resetModel: ResetModel by viewModels()


    companion object{
        fun openActivity(context: Context){
            context.startActivity(Intent(context, ResetPwdActivity::class.java))
        }
    }

    /**
     * Holds the running countdown. It is assigned only in start, so onDestroy checks that it is
     * initialized before disposing it.
     */
    lateinit var  subscribe: Disposable
    //验证码发送后开始倒计时
    private fun start(){
        var time=60
        binding.resetSend.isClickable=false
       binding.resetSend.text="$time"+"s"
        // The first tick arrives after one second with t = 0, which shows 59. At t = 59 the label
        // shows 0, and t = 60 gives -1, which calls stop. The label therefore runs from 60 down to
        // 0 in about 60 seconds.
        subscribe=Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t->
                time=59-t.toInt()
                if(time<0){
                    stop()
                }else{
                    binding.resetSend.text="$time"+"s"
                }
            }
    }

    private fun stop(){
        // Disposing ends the interval, so no later tick rewrites the label.
        subscribe.dispose()
        binding.resetSend.text="获取验证码"
        binding.resetSend.isClickable=true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown updates this screen's button, so it ends with the screen.
        if (::subscribe.isInitialized) subscribe.dispose()
    }

    override fun onClick(v: View?) {
        if(v==binding.resetSend){//发送验证码
            resetModel.sendCode(UserDetailsControl.userPhone)
        }else if(v==binding.resetConfirm){//修改密码
            // Inputs are only trimmed here; any further checking happens in editPassword.
            val code = binding.resetCode.text.toString().trim()
            val newPwd = binding.resetNewPwd.text.toString().trim()
            val confirmPwd = binding.resetConfirmPwd.text.toString().trim()
            resetModel.editPassword(UserDetailsControl.userPhone,code,newPwd,confirmPwd)
        }else if(v==binding.pwdState){//查看新密码
            // The toggle's selected flag is the visibility state: when selected, the new password
            // shows as plain text.
            binding.pwdState.isSelected = !binding.pwdState.isSelected
            binding.resetNewPwd.transformationMethod =
                if (binding.pwdState.isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            // Moves the cursor back to the end of the text after the transformation is swapped.
            binding.resetNewPwd.setSelection(binding.resetNewPwd.length())
        }else if(v==binding.pwdState2){//查看确认密码
            binding.pwdState2.isSelected = !binding.pwdState2.isSelected
            binding.resetConfirmPwd.transformationMethod = if (binding.pwdState2.isSelected) HideReturnsTransformationMethod.getInstance()
            else PasswordTransformationMethod.getInstance()
            binding.resetConfirmPwd.setSelection(binding.resetConfirmPwd.length())
        }
    }




}
