/*
 * Resets a password. The phone, code and both password entries are checked in that order, and the
 * first check that returns true ends the call. Only after the two entries match is pwd1 encrypted
 * and sent to AppRepository.editPassword, with editResult passed to launchVmRequest.
 */
package com.sylelin.cn.login.model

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

class FindModel: BaseViewModel(){
    val editResult: MutableLiveData<VmState<Any>> = MutableLiveData()

    fun editPassword(phone:String,code:String,pwd1:String,pwd2:String){
        // 手机号校验
        if (checkPhone(phone)) return
        //验证码等相关校验
        if (checkCode(code)) return

        if (checkPwd(pwd1)) return
        if (checkPwd2(pwd2)) return

        // This runs after both single-field checks, so the two entries are compared only once each
        // has passed on its own.
        if (pwd1 != pwd2) {
            showToast("两次密码不相同")
            return
        }

        val ao=LoginAo()
        ao.account=phone
        ao.captcha=code
        ao.password= encryptPassword(pwd1)
        launchVmRequest({ AppRepository.editPassword(ao) },editResult)

    }

}
