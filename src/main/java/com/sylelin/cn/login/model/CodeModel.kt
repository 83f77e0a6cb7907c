/*
 * Requests a verification code for a phone number through AppRepository.sendCode, tagged with
 * usedType. codeResult is the LiveData handed to launchVmRequest for that call.
 */
package com.sylelin.cn.login.model

import androidx.lifecycle.MutableLiveData
import com.sylelin.cn.api.AppRepository
import com.sylelin.cn.login.bean.LoginAo
import com.sylelin.cn.login.checkPhone
import com.sylelin.ktxbase.model.BaseViewModel
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.net.launchVmRequest

/**
 * 发送验证码
 */
class CodeModel : BaseViewModel() {
    val codeResult: MutableLiveData<VmState<Any>> = MutableLiveData()

    fun sendCode(phone: String, usedType: Int) {
        if (checkPhone(phone)) return
        val ao = LoginAo()
        ao.account = phone
        // usedType is copied as given, with no range check in this method.
        ao.usedType = usedType
        launchVmRequest({ AppRepository.sendCode(ao) }, codeResult)
    }
}
