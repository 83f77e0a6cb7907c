/*
 * Builds LoginAo request objects for registration, scene listing and account login, and passes
 * each to launchVmRequest together with the AppRepository call and the LiveData that should
 * receive its VmState. Views observe registerResult, sceneListResult and loginResult; each method
 * writes only to its own field.
 */
package com.sylelin.cn.login.model

import androidx.lifecycle.MutableLiveData
import com.sylelin.cn.api.AppRepository
import com.sylelin.cn.login.checkCode
import com.sylelin.cn.login.checkPhone
import com.sylelin.cn.login.checkPwd
import com.sylelin.cn.login.encryptPassword
import com.sylelin.cn.login.bean.LoginAo
import com.sylelin.cn.login.bean.LoginInfoBean
import com.sylelin.cn.login.bean.SceneBean
import com.sylelin.ktxbase.model.BaseViewModel
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.net.launchVmRequest

/**
 * 账号注册逻辑
 */
class RegisterModel : BaseViewModel() {
    val registerResult = MutableLiveData<VmState<Any>>()
    val sceneListResult = MutableLiveData<VmState<List<SceneBean>>>()

    val loginResult = MutableLiveData<VmState<LoginInfoBean>>()

    fun startRegister(
        phone: String,
        code: String,
        pwd: String,
        sceneId: Int?,
    ) {
        // Branches are tried in order, and a true result from checkPhone, checkCode or checkPwd
        // ends in an empty branch, so no request is sent and registerResult is left unchanged;
        // only when all three return false is the request built.
        when {
            checkPhone(phone) -> {
            }
            checkCode(code) -> {
            }
            checkPwd(pwd) -> {
            }
            else -> {

                val ao = LoginAo()
                ao.account = phone
                ao.captcha = code
                ao.password = encryptPassword(pwd)
                // A null sceneId is sent as scene 1.
                ao.sceneId = sceneId ?: 1
                launchVmRequest(this, {
                    AppRepository.register(ao)
                }, registerResult)
            }
        }
    }

    fun sceneList() {
        launchVmRequest(this, {
            // The scene list request carries a LoginAo with no fields set.
            AppRepository.sceneList(LoginAo())
        }, sceneListResult)
    }

    fun startAccountLogin(account: String, pwd: String) {
        val ao = LoginAo()
        ao.account = account
        // The password is encrypted with the same encryptPassword call used for registration
        // before it is sent.
        ao.password = encryptPassword(pwd)
        launchVmRequest(this, {
            AppRepository.login(ao)
        }, loginResult)
    }


}
