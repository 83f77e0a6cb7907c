/*
 * Receives callbacks from the WeChat open SDK: each incoming intent is handed to the shared API
 * object, which calls back onReq or onResp on this activity. A successful auth response sends its
 * code to wxModel, either to bind it to the logged-in account or to check whether it is already
 * bound; most other outcomes just finish the activity. Both model results are observed through
 * observeState, which also shows and hides the loading dialog, and each closes the activity on
 * completion. A check success saves the parsed user info and goes home, while a "bindCode:" error
 * opens phone binding.
 */
package com.sylelin.cn.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.sylelin.cn.databinding.ActivityWxEntryBinding
import com.sylelin.cn.login.LoginInfoControl
import com.sylelin.cn.login.bean.LoginInfoBean
import com.sylelin.cn.login.login2home
import com.sylelin.cn.login.ui.BindPhoneActivity
import com.sylelin.ktxbase.base.BaseActivity
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.postEvent
import com.sylelin.ktxbase.extension.sFinish
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.extension.showToast
import com.sylelin.ktxbase.net.VmResult
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.utils.JsonUtil

class WXEntryActivity : BaseActivity<ActivityWxEntryBinding>(), IWXAPIEventHandler {
    private val wxModel: WxModel by viewModels()


    override fun afterInit(savedInstanceState: Bundle?) {
        // The SDK parses the launching intent and calls onReq or onResp on this handler.
        WxObject.wxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Re-dispatch when the activity is reused, because the new intent carries a fresh SDK
        // callback.
        WxObject.wxApi.handleIntent(intent, this)
    }

    override fun createObserver() {
        // Data arrives untyped, so it is serialized to JSON and re-parsed as LoginInfoBean; if
        // parsing yields null, nothing is saved and no navigation happens.
        wxModel.checkBindResult.observeState(this, result = VmResult<Any>().apply {
            onSuccess = {
                it?.let { data ->
                    JsonUtil.parseDataC(JsonUtil.parseObj2Json(data), LoginInfoBean::class.java)
                        ?.let { loginInfo ->
                            LoginInfoControl.saveUserInfo(loginInfo)
                            login2home(this@WXEntryActivity)
                        }
                }
            }
            onError = {
                val str = it.errorMsg
                if (str.startsWith("bindCode:")) {
                    // Takes everything after the first colon, e.g. "bindCode:abc" gives "abc".
                    val code = str.substring(str.indexOf(":") + 1)
                    // Phone binding is only opened for a non-empty code while no user is logged
                    // in.
                    if (code.isNotEmpty() && !LoginInfoControl.isLogin) {
                        BindPhoneActivity.openActivity(this@WXEntryActivity, code)
                    }
                } else {
                    str.showToast()
                }
            }
            // Runs after both success and error, so the activity closes either way.
            onComplete = {
                this@WXEntryActivity.sFinish()
            }
        })
        wxModel.bindResult.observeState(this, result = VmResult<Any>().apply {
            onSuccess = {
                "绑定微信成功".showToast()
                postEvent("bindPhoneSuccess")
            }
            onError = {
                it.errorMsg.showToast()
            }
            onComplete = {
                this@WXEntryActivity.sFinish()
            }
        })
    }

    /**
     * Dispatches each [VmState] to the matching [VmResult] callback and shows or hides
     * the loading dialog on the top activity.
     */
    private fun <T> LiveData<VmState<T>>.observeState(owner: LifecycleOwner, result: VmResult<T>) {
        observe(owner, Observer { state ->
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
                    // Any other state finishes the flow and hides the dialog regardless of
                    // showLoading.
                    result.onComplete()
                    ActivityUtils.getTopActivity().hideLoadingDialog()
                }
            }
        })
    }

    /**
     * Incoming requests are not handled; the activity simply closes.
     */
    override fun onReq(req: BaseReq) {
        sFinish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp == null) {
            sFinish()
            return
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
                // The cast is only safe because the type was checked as COMMAND_SENDAUTH above.
                val code = (resp as SendAuth.Resp).code
                val state = resp.state
                // A logged-in user binds the account; otherwise the code and state are used to
                // check the existing binding.
                if (LoginInfoControl.isLogin) {
                    wxModel.bindWx(code)
                } else {
                    wxModel.checkBindWx(code, state)
                }

            } else if (resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                sFinish()
            }
        } else {
            // Any error code, such as a cancelled auth, just closes the activity without a
            // message.
            sFinish()
        }
    }
}
