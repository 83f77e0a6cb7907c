/*
 * Holds LiveData for user details and scan results. Each public method starts a request through
 * launchVmRequest, which posts the request state to the matching LiveData.
 */
package com.sylelin.cn.home.model

import androidx.lifecycle.MutableLiveData
import com.sylelin.cn.api.AppRepository
import com.sylelin.cn.login.LoginInfoControl
import com.sylelin.cn.login.UserDetailsBean
import com.sylelin.ktxbase.model.BaseViewModel
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.net.launchVmRequest

class MainModel : BaseViewModel() {

    //获取用户详情

    val userDetails = MutableLiveData<VmState<UserDetailsBean>>()

    val scanDataResult = MutableLiveData<VmState<Any>>()

    // JVM name differs from the userDetails getter to avoid a signature clash
    @JvmName("fetchUserDetails")
    fun getUserDetails() {
        // Without a login no request starts, and userDetails keeps its previous value.
        if (!LoginInfoControl.isLogin())
            return
        launchVmRequest(false, { AppRepository.getUserDetails() }, userDetails)
    }

    fun scanData(data: String?) {
        // Null or empty scan data is dropped without sending a request.
        data?.let {
            if (data.isNotEmpty())
                launchVmRequest(false, { AppRepository.scanData(data) }, scanDataResult)
        }
    }
}
