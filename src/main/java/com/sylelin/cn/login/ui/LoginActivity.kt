/*
 * Presents a login screen whose view pager holds a password tab and a code tab, and sends the
 * login button to the view model call that matches the visible tab. Results come back through the
 * model's loginResult LiveData, which createObserver maps onto a VmResult: success stores the user
 * info and moves to home, while errors show a toast. Loading and Complete states show and hide a
 * dialog on whichever activity is on top. afterInit must set the pager adapter before clicks
 * arrive, because onClick reads the pager's current item.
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
import com.sylelin.cn.databinding.ActivityLoginBinding
import com.sylelin.cn.login.LoginInfoControl
import com.sylelin.cn.login.loginWayTitleData
import com.sylelin.cn.login.login2home
import com.sylelin.cn.login.bean.LoginInfoBean
import com.sylelin.cn.login.fragment.CodeLayoutFragment
import com.sylelin.cn.login.fragment.LoginPwdFragment
import com.sylelin.cn.login.model.LoginModel
import com.sylelin.cn.wxapi.WxObject
import com.sylelin.ktxbase.annotation.BarType
import com.sylelin.ktxbase.annotation.Mode
import com.sylelin.ktxbase.base.BaseActivity
import com.sylelin.ktxbase.base.BaseFragmentAdapter
import com.sylelin.ktxbase.extension.extraDelegate
import com.sylelin.ktxbase.extension.getStatusBarHeight
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.sFinish
import com.sylelin.ktxbase.extension.setVisible
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.extension.showToast
import com.sylelin.ktxbase.net.VmResult
import com.sylelin.ktxbase.net.VmState

@BarType(Mode.WHITE_IMAGE)
class LoginActivity: BaseActivity<ActivityLoginBinding>(),View.OnClickListener{

    companion object{
        const val LOGIN_FLAG: String = "login_flag"

        /**
         * Starts this screen with flag stored under LOGIN_FLAG; afterInit shows the toolbar only
         * when that flag is 1.
         */
        fun openActivity(context: Context,flag:Int){
            val intent = Intent(context,LoginActivity::class.java)
            intent.putExtra(LOGIN_FLAG,flag)
            context.startActivity(intent)
        }
    }

    /**
     * Comes from viewModels, so the model is scoped to this activity and outlives configuration
     * changes.
     */
    private val mLoginModel by viewModels<LoginModel>()

    /**
     * Created once per activity instance and handed to the pager adapter; onClick reads its phone
     * and code fields directly.
     */
    private val codeFragment = CodeLayoutFragment().apply {
        this.codeType = 2
    }
    private val pwdFragment = LoginPwdFragment()

    /**
     * Keyed by LOGIN_FLAG, the same key openActivity writes, with 0 passed as the default.
     */
    private val loginFlag by extraDelegate(LOGIN_FLAG,0)

    override fun afterInit(savedInstanceState: Bundle?) {
        // Sets the content's top margin to the status bar height and leaves the other margins at
        // 0.
        val params = binding.loginContent.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, getStatusBarHeight(), 0, 0)
        binding.loginContent.layoutParams = params
        binding.loginToolbar.setVisible(loginFlag == 1)
        binding.loginTl.setupWithViewPager(binding.loginVp)
        // Page order matters: pwdFragment is item 0 and codeFragment is item 1, and onClick relies
        // on this to pick the login call.
        binding.loginVp.adapter = BaseFragmentAdapter(supportFragmentManager,
            arrayListOf(pwdFragment,codeFragment),
            loginWayTitleData()
        )
        binding.tvLogin.setOnClickListener(this)
        binding.loginForgetPwd.setOnClickListener(this)
        binding.loginRegisterNow.setOnClickListener(this)
        binding.loginBack.setOnClickListener(this)
        binding.loginWx.setOnClickListener(this)
    }

    override fun createObserver() {
        val result = VmResult<LoginInfoBean>()
        result.onSuccess = { ret ->
            if (ret != null) {
                LoginInfoControl.saveUserInfo(ret)
                login2home(this)
            }
        }
        result.onError = {
            it.errorMsg.showToast()
        }

        mLoginModel.loginResult.observe(this, Observer<VmState<LoginInfoBean>> { state ->
            when (state) {
                is VmState.Loading -> {
                    result.onLoading()
                    // The dialog is attached to the top activity, which may be a different screen
                    // from this one.
                    if (state.showLoading) {
                        ActivityUtils.getTopActivity().showLoadingDialog()
                    }
                }
                is VmState.Success -> result.onSuccess(state.data)
                is VmState.Error -> result.onError(state.error)
                is VmState.Complete -> {
                    result.onComplete()
                    // Hidden only when the Complete state asks for it, mirroring the show in the
                    // Loading branch.
                    if (state.showLoading) {
                        ActivityUtils.getTopActivity().hideLoadingDialog()
                    }
                }
                else -> {
                    // Any other state ends the request and always hides the loading dialog
                    result.onComplete()
                    ActivityUtils.getTopActivity().hideLoadingDialog()
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when(v){
            binding.loginBack -> sFinish()
            binding.tvLogin -> {
                // For example, with the second tab selected currentItem is 1, so the phone and
                // code from codeFragment are sent instead of the account and password.
                if(binding.loginVp.currentItem == 0){
                    mLoginModel.startAccountLogin(pwdFragment.getAccount(),pwdFragment.getAccountPwd())
                }else{
                    mLoginModel.startCodeLogin(codeFragment.phone,codeFragment.code)
                }
            }
            binding.loginForgetPwd ->{
                FindPwdActivity.openActivity(this)
            }
            binding.loginRegisterNow -> RegisterActivity.openActivity(this,1)
            binding.loginWx -> WxObject.loginWx(this)
        }
    }

}
