/*
 * Holds the logged-in user's credentials in a process-wide cache backed by KvUtils under a single
 * key. The field is decoded once when the object is first used. saveUserInfo writes both the cache
 * and storage, then posts a login event, while clearUserInfo sets both to null. Reads go through
 * getUserInfo, which tries the decode again while the cache is empty.
 */
package com.sylelin.cn.login

import com.sylelin.cn.login.bean.LoginInfoBean
import com.sylelin.ktxbase.extension.postEvent
import com.sylelin.ktxbase.utils.KvUtils

/**
 * 登陆信息控制类
 */
object LoginInfoControl {
    private var loginInfoBean: LoginInfoBean? =
        KvUtils.decodeParcelable("xuan_userLoginInfo", LoginInfoBean::class.java)


    /**
     * 是否已经登陆
     */
    fun isLogin(): Boolean {
        // Checks the cached field directly without reloading from storage, so it returns false
        // after clearUserInfo.
        return loginInfoBean?.let { return true } ?: false
    }

    /** 属性写法的 isLogin() */
    val isLogin: Boolean @JvmName("isLoginValue") get() = isLogin()


    /**
     * 获取用户鉴权
     */
    fun getAuthorization(): String {
        return getUserInfo()?.authorization ?: ""
    }

    /**
     * 保存用户登录信息
     */
    fun saveUserInfo(loginInfoBean: LoginInfoBean) {
        this.loginInfoBean = loginInfoBean
        KvUtils.encodeParcelable("xuan_userLoginInfo", loginInfoBean)
        // 登录成功
        postEvent("userLogInEvent")

    }

    /**
     * 获取用户登录信息
     */
    private fun getUserInfo(): LoginInfoBean? {
        if (loginInfoBean == null) {
            loginInfoBean =
                KvUtils.decodeParcelable("xuan_userLoginInfo", LoginInfoBean::class.java)
        }
        return loginInfoBean
    }

    /**
     * 清除用户登录信息
     */
    fun clearUserInfo() {
        loginInfoBean = null
        KvUtils.encodeParcelable("xuan_userLoginInfo", loginInfoBean)
    }

}
