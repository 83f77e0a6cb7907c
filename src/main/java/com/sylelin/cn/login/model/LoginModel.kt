/*
 * Offers two login paths that share loginResult. Password login encrypts the password before
 * calling AppRepository.login. Code login checks the captcha and calls AppRepository.captchaLogin.
 * Both check the phone first, and a true result from any check returns before a request starts.
 */
package com.sylelin.cn.login.model

import androidx.lifecycle.MutableLiveData
import com.sylelin.cn.api.AppRepository
import com.sylelin.cn.login.bean.LoginAo
import com.sylelin.cn.login.bean.LoginInfoBean
import com.sylelin.cn.login.checkCode
import com.sylelin.cn.login.checkPhone
import com.sylelin.cn.login.encryptPassword
import com.sylelin.ktxbase.model.BaseViewModel
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.net.launchVmRequest

class LoginModel: BaseViewModel(){
    val loginResult: MutableLiveData<VmState<LoginInfoBean>> = MutableLiveData()

    fun startAccountLogin(account:String,pwd:String){
        // 手机号校验
        if (checkPhone(account)) return
        // Only the phone is checked in this path; pwd goes to encryptPassword with no prior check
        // in this method.
        val ao=LoginAo()
        ao.account=account
        ao.password= encryptPassword(pwd)   //密文密码
        launchVmRequest({ AppRepository.login(ao) },loginResult)
    }
    fun startCodeLogin(phone:String,code:String){
        // 手机号校验
        if (checkPhone(phone)) return
        //验证码等相关校验
        if (checkCode(code)) return
        val ao=LoginAo()
        ao.account=phone
        ao.captcha=code
        launchVmRequest({ AppRepository.captchaLogin(ao) },loginResult)
    }

}
