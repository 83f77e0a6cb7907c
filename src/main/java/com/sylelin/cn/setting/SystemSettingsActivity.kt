/*
 * Drives a settings screen made of a RecyclerView of entries built by createSystemSettingData,
 * plus a logout button. Tapping an entry acts according to its category: WeChat bind or unbind,
 * password reset, cache clearing, or an H5 page. Logout and unbind requests go through
 * SettingModel, and createObserver forwards their LiveData states to VmResult callbacks and the
 * loading dialog. A "bindPhoneSuccess" string arriving over EventBus marks WeChat as bound and
 * refreshes the list, so the activity registers in afterInit and unregisters in onDestroy.
 */
package com.sylelin.cn.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.sylelin.cn.databinding.ActivitySystemSettingsBinding
import com.sylelin.cn.h5.AppH5Activity
import com.sylelin.cn.login.UserDetailsControl
import com.sylelin.cn.password.ResetPwdActivity
import com.sylelin.cn.wxapi.WxObject
import com.sylelin.ktxbase.base.BaseActivity
import com.sylelin.ktxbase.extension.clearAllCache
import com.sylelin.ktxbase.extension.eventRegister
import com.sylelin.ktxbase.extension.eventUnRegister
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.postEvent
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.extension.showToast
import com.sylelin.ktxbase.net.VmResult
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.weight.WrapContentLinearLayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SystemSettingsActivity : BaseActivity<ActivitySystemSettingsBinding>(),
    View.OnClickListener {
    companion object {
        fun openActivity(context: Context) {
            context.startActivity(Intent(context, SystemSettingsActivity::class.java))
        }
    }

    /**
     * Obtained through viewModels, so the same model survives configuration changes for as long as
     * this screen lives.
     */
    private val settingModel: SettingModel by viewModels()

    private val systemAdapter = SystemSettingAdapter()

    override fun afterInit(savedInstanceState: Bundle?) {
        // This registration lets stringEvent receive EventBus strings until onDestroy unregisters
        // it.
        eventRegister(this)
        binding.settingExit.setOnClickListener(this)
        initRv()

    }

    override fun createObserver() {
        // A successful logout only broadcasts "userLogoutEvent" for other subscribers; this
        // activity does nothing else with the result.
        val logoutResult = VmResult<Any>()
        logoutResult.onSuccess = {
            postEvent("userLogoutEvent")
        }
        logoutResult.onError = {
            showToast(it.errorMsg)
        }
        // Maps each request state onto the result callbacks and the loading dialog
        settingModel.logoutResult.observe(this, Observer { state ->
            when (state) {
                is VmState.Loading -> {
                    logoutResult.onLoading()
                    if (state.showLoading) {
                        ActivityUtils.getTopActivity().showLoadingDialog()
                    }
                }
                is VmState.Success -> {
                    logoutResult.onSuccess(state.data)
                }
                is VmState.Error -> {
                    logoutResult.onError(state.error)
                }
                is VmState.Complete -> {
                    logoutResult.onComplete()
                    if (state.showLoading) {
                        ActivityUtils.getTopActivity().hideLoadingDialog()
                    }
                }
                else -> {
                    // Any other state closes the result and hides the dialog without checking
                    // showLoading, unlike the Complete branch.
                    logoutResult.onComplete()
                    ActivityUtils.getTopActivity().hideLoadingDialog()
                }
            }
        })

        val unBindResult = VmResult<Any>()
        // After the server confirms, the local bind flag is cleared first and the list is rebuilt
        // after it.
        unBindResult.onSuccess = {
            UserDetailsControl.unBindWx()
            systemAdapter.setNewInstance(createSystemSettingData())
        }
        unBindResult.onError = {
            showToast(it.errorMsg)
        }
        settingModel.unBindResult.observe(this, Observer { state ->
            when (state) {
                is VmState.Loading -> {
                    unBindResult.onLoading()
                    if (state.showLoading) {
                        ActivityUtils.getTopActivity().showLoadingDialog()
                    }
                }
                is VmState.Success -> {
                    unBindResult.onSuccess(state.data)
                }
                is VmState.Error -> {
                    unBindResult.onError(state.error)
                }
                is VmState.Complete -> {
                    unBindResult.onComplete()
                    if (state.showLoading) {
                        ActivityUtils.getTopActivity().hideLoadingDialog()
                    }
                }
                else -> {
                    unBindResult.onComplete()
                    ActivityUtils.getTopActivity().hideLoadingDialog()
                }
            }
        })
    }

    private fun initRv() {
        binding.settingRv.layoutManager = WrapContentLinearLayoutManager(this)
        binding.settingRv.adapter = systemAdapter
        systemAdapter.setOnItemClickListener { _, _, position ->
            val systemSetting = systemAdapter.data[position]
            // Entries whose canModify is false ignore taps entirely.
            if (!systemSetting.canModify) {
                return@setOnItemClickListener
            }
            when (systemSetting.category) {
                2 -> {
                    // Category 2 works as a toggle. When WeChat is bound, a confirmation dialog
                    // leads to settingModel.unBindWx. When it is not bound, the WeChat login flow
                    // starts instead.
                    if (UserDetailsControl.isBindWx()) {
                        //解绑微信
                        UnBindWxDialog(this, object : UnBindWxDialog.UnBindListener {
                            override fun unBind() {
                                settingModel.unBindWx()
                            }
                        }).show()
                    } else {
                        WxObject.loginWx(this)
                    }
                }
                3 -> {
                    ResetPwdActivity.openActivity(this)
                }
                4 -> {
                    // The list is rebuilt right after clearing so the entries are recreated once
                    // the cache is cleared.
                    clearAllCache(this)
                    systemAdapter.setNewInstance(createSystemSettingData())
                }
                5 -> {
                    AppH5Activity.openActivity(this, "关于我们", "https://app.example/about.html")
                }
            }


        }
        // Fills the list for the first time. The click handler indexes systemAdapter.data, so a
        // position always refers to the list that was set last.
        systemAdapter.setNewInstance(createSystemSettingData())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stringEvent(event: String) {
        when (event) {
            "bindPhoneSuccess" -> {
                // The local bind flag is set without a server round trip before the list is
                // refreshed.
                UserDetailsControl.bindWx()
                systemAdapter.setNewInstance(createSystemSettingData())
            }
        }
    }


    override fun onClick(v: View?) {
        when (v) {
            // settingExit is the only view wired to this listener, and logout starts only after
            // the user confirms in LogOutDialog.
            binding.settingExit -> {
                LogOutDialog(this, object : LogOutDialog.OnLogoutListener {
                    override fun logout() {
                        settingModel.logout()
                    }

                }).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with eventRegister in afterInit, so no events reach this activity once it is
        // destroyed.
        eventUnRegister(this)
    }

}
