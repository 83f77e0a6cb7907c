/*
 * Turns a WeChat authorization code into a server call. Both public methods first ask the server
 * for the WeChat user's info, then send its unionid to either the bind check or the bind endpoint.
 * Each posts loading, result and completion states to its own LiveData.
 */
package com.sylelin.cn.wxapi

import androidx.lifecycle.MutableLiveData
import com.sylelin.cn.api.AppRepository
import com.sylelin.cn.login.bean.LoginAo
import com.sylelin.ktxbase.model.BaseViewModel
import com.sylelin.ktxbase.net.BaseEntity
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.net.launchVmRequest

/**
 * 微信授权码换取用户信息后，按 unionid 登录或绑定
 */
class WxModel : BaseViewModel() {
    /**
     * Each checkBindWx call posts one Loading, Success or Error, Complete sequence here;
     * bindResult gets the same from bindWx.
     */
    val checkBindResult = MutableLiveData<VmState<Any>>()
    val bindResult = MutableLiveData<VmState<Any>>()

    /**
     * 未登录：查该微信是否已绑定账号，已绑定时返回登录信息，未绑定时服务端返回 "bindCode:..."
     */
    fun checkBindWx(code: String, state: String?) {
        launchVmRequest({ withUnionId(code) { AppRepository.checkBindWx(it) } }, checkBindResult)
    }

    /**
     * 已登录：把该微信绑定到当前账号
     */
    fun bindWx(code: String) {
        launchVmRequest({ withUnionId(code) { AppRepository.bindWx(it) } }, bindResult)
    }

    /**
     * 取微信用户信息，拿到 unionid 才发起 request，否则返回失败结果
     */
    private suspend fun withUnionId(
        code: String,
        request: suspend (LoginAo) -> BaseEntity<Any>
    ): BaseEntity<Any> {
        val info = AppRepository.getWxUserInfo(code)
        // When the info call fails, the second request is never sent. The result keeps the
        // failure's code, or -1 when it has none, and its message, replaced by the authorization
        // failure text when null or empty.
        if (!info.dataRight()) {
            return BaseEntity(info.getCode() ?: -1, info.message.takeUnless { it.isNullOrEmpty() } ?: "微信授权失败", null)
        }
        val ao = LoginAo()
        // The unionid travels in the token field, so both endpoints identify the WeChat user
        // through LoginAo.token.
        ao.token = info.unionid
        return request(ao)
    }
}
