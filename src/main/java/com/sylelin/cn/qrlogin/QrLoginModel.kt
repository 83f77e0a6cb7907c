/*
 * Holds the LiveData of request states for the QR login screen; qrLogin passes the repository call
 * for authFlag and that LiveData to launchVmRequest.
 */
package com.sylelin.cn.qrlogin

import androidx.lifecycle.MutableLiveData
import com.sylelin.cn.api.AppRepository
import com.sylelin.ktxbase.model.BaseViewModel
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.net.launchVmRequest

class QrLoginModel : BaseViewModel() {

    val qrLoginResult = MutableLiveData<VmState<Any>>()

    fun qrLogin(authFlag: Int) {
        launchVmRequest({
            AppRepository.qrLogin(authFlag)
        }, qrLoginResult)
    }

}
