/*
 * Sends a verification code for a phone number and runs a 60-second resend countdown on the send
 * button. A click on the send button calls the view model's sendCode with the trimmed phone text
 * and the type set through setCodeType or codeType. The result comes back through createObserver,
 * where success shows a toast and starts the countdown. The countdown subscription is shared by
 * start, stop and onDestroyView.
 */
package com.sylelin.cn.login.fragment

import android.text.InputFilter
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.sylelin.cn.R
import com.sylelin.cn.databinding.FragmentCodeLayoutBinding
import com.sylelin.cn.login.model.CodeModel
import com.sylelin.ktxbase.base.BaseLazyFragment
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.extension.showToast
import com.sylelin.ktxbase.net.VmResult
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.weight.EmojiInputFilter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class CodeLayoutFragment : BaseLazyFragment<FragmentCodeLayoutBinding>(), View.OnClickListener {

    private val mViewModel: CodeModel by viewModels()
    /**
     * Stays null until setCodeType or codeType sets it; while it is null, clicks on the send
     * button send nothing.
     */
    private var usedType:Int ?= null
    /**
     * Assigned only by start; stop and onDestroyView dispose it.
     */
    lateinit var subscribe:Disposable

    override fun createObserver() {
        // Routes each state to the success and error handlers below; loading and completion also
        // show or hide the dialog on the top activity when the state asks for it.
        val result = VmResult<Any>()
        result.onSuccess = {
            showToast("验证码发送成功，请注意查收")
            start()
        }
        result.onError = {
            showToast(it.errorMsg)
        }
        mViewModel.codeResult.observe(this, Observer { state ->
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
                    // Any other state hides the dialog without checking showLoading.
                    result.onComplete()
                    ActivityUtils.getTopActivity().hideLoadingDialog()
                }
            }
        })
    }

    override fun afterInit() {
        binding.fCodeLayoutSend.setOnClickListener(this)
        // Caps the phone field at 11 characters and applies the emoji filter.
        binding.fCodeLayoutPhone.filters = arrayOf(InputFilter.LengthFilter(11), EmojiInputFilter())
    }

    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.f_code_layout_send ->{
                if (usedType != null){
                    mViewModel.sendCode(getPhone(),usedType!!)
                }
            }
        }
    }

    /**获取手机号*/
    fun getPhone():String{
        return binding.fCodeLayoutPhone.text.toString().trim()
    }

    /**获取验证码*/
    fun getCode():String{
        return binding.fCodeLayoutEdit.text.toString().trim()
    }

    /**传入验证码使用类型*/
    fun setCodeType(type:Int){
        usedType = type
    }

    /** 属性写法：codeType、phone、code，同上面的方法 */
    var codeType: Int?
        get() = usedType
        set(value) { usedType = value }
    /**
     * JvmName keeps these getters from clashing with the JVM names of getPhone and getCode.
     */
    val phone: String @JvmName("phoneValue") get() = getPhone()
    val code: String @JvmName("codeValue") get() = getCode()

    /**60 秒倒计时，结束前发送按钮不可点击*/
    private fun start(){
        binding.fCodeLayoutSend.isClickable = false
        binding.fCodeLayoutSend.text = "60s"
        subscribe = Observable.interval(1,TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The first tick arrives one second in with value 0, giving 59s; tick 59 shows 0s
                // and tick 60 gives -1, which ends the countdown, so the button reopens about 61
                // seconds after start.
                val i = 59 - it
                if (i < 0){
                    stop()
                }else{
                    binding.fCodeLayoutSend.text = "${i}s"
                }
            }
    }

    private fun stop(){
        subscribe.dispose()
        binding.fCodeLayoutSend.text = "获取验证码"
        binding.fCodeLayoutSend.isClickable = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown updates this view's button, so it ends with the view.
        if (::subscribe.isInitialized) subscribe.dispose()
    }

}
