/*
 * Starts logout, unBindWx and bindWx requests through AppRepository, each tied to its own LiveData
 * so observers can tell the three outcomes apart.
 */
package com.sylelin.cn.setting

import androidx.lifecycle.MutableLiveData
import com.sylelin.cn.api.AppRepository
import com.sylelin.cn.login.bean.LoginAo
import com.sylelin.ktxbase.model.BaseViewModel
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.net.launchVmRequest

class SettingModel : BaseViewModel() {

    val logoutResult = MutableLiveData<VmState<Any>>()
    val unBindResult = MutableLiveData<VmState<Any>>()
    val bindResult = MutableLiveData<VmState<Any>>()


    fun logout() {
        launchVmRequest({
            AppRepository.logout()
        }, logoutResult)
    }

    fun unBindWx() {
        launchVmRequest({
            AppRepository.unBindWx()
        }, unBindResult)
    }

    /**
     * The given LoginAo goes straight to AppRepository.bindWx, and the result is published to
     * bindResult.
     */
    fun bindWx(ao: LoginAo) {
        launchVmRequest({
            AppRepository.bindWx(ao)
        }, bindResult)
    }
}
