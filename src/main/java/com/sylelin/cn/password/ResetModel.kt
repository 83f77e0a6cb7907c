package com.sylelin.cn.password

import androidx.lifecycle.MutableLiveData
import com.sylelin.cn.api.AppRepository
import com.sylelin.cn.login.bean.LoginAo
import com.sylelin.cn.login.checkCode
import com.sylelin.cn.login.checkPhone
import com.sylelin.cn.login.checkPwd
import com.sylelin.cn.login.checkPwd2
import com.sylelin.cn.login.encryptPassword
import com.sylelin.ktxbase.extension.showToast
import com.sylelin.ktxbase.model.BaseViewModel
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.net.launchVmRequest

/**
 * Each action validates its input, fills a LoginAo and passes the repository call to
 * launchVmRequest, which reports the outcome into one of the two LiveData fields.
 */
class ResetModel : BaseViewModel() {

    /**
     * Receives only the state of the sendCode request, so observers can tell it apart from
     * editResult.
     */
    val codeResult = MutableLiveData<VmState<Any>>()
    val editResult = MutableLiveData<VmState<Any>>()

    fun sendCode(phone: String) {
        // A true result from a check ends the method, so no request is made and no state is
        // posted.
        if (checkPhone(phone)) return
        val ao = LoginAo()
        ao.account = phone
        ao.usedType = 3
        launchVmRequest({ AppRepository.sendCode(ao) }, codeResult)
    }

    fun editPassword(phone: String, code: String, pwd1: String, pwd2: String) {
        if (checkPhone(phone)) return
        if (checkCode(code)) return
        if (checkPwd(pwd1)) return
        if (checkPwd2(pwd2)) return
        // Compares the raw entries before encryption, so a mismatch shows a toast and never
        // reaches the server.
        if (pwd1 != pwd2) {
            "两次密码不相同".showToast()
            return
        }
        val ao = LoginAo()
        ao.account = phone
        ao.captcha = code
        // Only the encrypted form of the password goes into the request.
        ao.password = encryptPassword(pwd1)
        launchVmRequest({ AppRepository.editPassword(ao) }, editResult)
    }
}
