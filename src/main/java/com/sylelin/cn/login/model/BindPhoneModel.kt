/*
 * Checks a phone number and a captcha, then sends them with a bind code to
 * AppRepository.bindWxToAccount through launchVmRequest, which is given bindPhoneResult. A true
 * result from either check returns before any request is built.
 */
package com.sylelin.cn.login.model

import androidx.lifecycle.MutableLiveData
import com.sylelin.cn.api.AppRepository
import com.sylelin.cn.login.bean.LoginAo
import com.sylelin.cn.login.bean.LoginInfoBean
import com.sylelin.cn.login.checkCode
import com.sylelin.cn.login.checkPhone
import com.sylelin.ktxbase.model.BaseViewModel
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.net.launchVmRequest

/**
 * 绑定手机号
 */
class BindPhoneModel:BaseViewModel(){
    val bindPhoneResult: MutableLiveData<VmState<LoginInfoBean>> = MutableLiveData()
    fun bindWxToAccount(account: String, captcha: String,bindCode:String) {
        // 手机号校验
        if (checkPhone(account)) return
        //验证码等相关校验
        if (checkCode(captcha)) return
        val ao = LoginAo()
        ao.account = account
        ao.captcha = captcha
        // bindCode is passed on as given; only account and captcha are checked here.
        ao.bindCode= bindCode
        launchVmRequest({ AppRepository.bindWxToAccount(ao) }, bindPhoneResult)
    }
}
