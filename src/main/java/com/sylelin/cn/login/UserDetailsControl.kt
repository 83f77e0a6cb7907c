/*
 * Caches the user's profile in memory, loaded from KvUtils under its own key on first use and
 * reloaded on any read while the cache is null. Getters map missing data to defaults: empty
 * strings, and -100 for lastOid. saveUserInfo replaces and persists the bean, then posts an update
 * event, and clearUserInfo sets both copies to null.
 */
package com.sylelin.cn.login

import com.sylelin.ktxbase.extension.postEvent
import com.sylelin.ktxbase.utils.KvUtils

/**
 * 用户信息控制类
 */
object UserDetailsControl {
    private var userDetailsBean: UserDetailsBean? =
        KvUtils.decodeParcelable("xuan_userDetailsInfo", UserDetailsBean::class.java)

    /**
     * 获取用户详细信息，为空时从本地读取
     */
    private fun getUserDetails(): UserDetailsBean? {
        if (userDetailsBean == null) {
            userDetailsBean = KvUtils.decodeParcelable("xuan_userDetailsInfo", UserDetailsBean::class.java)
        }
        return userDetailsBean
    }

    /**
     * 获取用户id
     */
    fun getUserId(): String = getUserDetails()?.userId ?: ""

    /**
     * 获取用户昵称
     */
    fun getUserName(): String = getUserDetails()?.name ?: ""

    /**
     * 获取用户绑定邮箱地址
     */
    fun getUserEmail(): String = getUserDetails()?.email ?: ""

    /**
     * 获取用户手机号
     */
    fun getUserPhone(): String = getUserDetails()?.account ?: ""

    /**
     * 获取最后来源Oid
     */
    fun getUserLastOid(): Int = getUserDetails()?.lastOid ?: -100

    /**
     * 获取用户拼接后的地址
     */
    fun getUserAddress(): String = buildString {
        // Empty or null parts add no comma after them. Province "P", city "C" and area "D" give
        // "P,C,D", while a null province gives "C,D".
        getUserDetails()?.let { userDetails ->
            append(userDetails.province ?: "")
            if (userDetails.province?.isEmpty() == false) {
                append(",")
            }
            append(userDetails.city ?: "")
            if (userDetails.city?.isEmpty() == false) {
                append(",")
            }
            append(userDetails.area ?: "")
        }
    }

    /**
     * 获取用户头像
     */
    fun getUserAvatar(): String = getUserDetails()?.avatar ?: ""

    // Property forms for callers that read these as properties; JVM names avoid the getters above
    val userId: String @JvmName("userId") get() = getUserId()
    val userName: String @JvmName("userName") get() = getUserName()
    val userEmail: String @JvmName("userEmail") get() = getUserEmail()
    val userPhone: String @JvmName("userPhone") get() = getUserPhone()
    val userAddress: String @JvmName("userAddress") get() = getUserAddress()
    val userAvatar: String @JvmName("userAvatar") get() = getUserAvatar()

    /**
     * 是否绑定微信
     */
    fun isBindWx(): Boolean = getUserDetails()?.unionId?.isNotEmpty() == true


    /**
     * 解除微信绑定
     */
    fun unBindWx() {
        // Both WeChat calls change only the cached bean and write nothing to storage, so their
        // effect lasts until saveUserInfo or clearUserInfo replaces the bean.
        getUserDetails()?.unionId = null
    }

    /**
     * 绑定微信
     */
    fun bindWx() {
        // Any non-empty unionId makes isBindWx return true.
        getUserDetails()?.unionId = "微信ID"
    }

    /**
     * 是否完成个人信息搜集
     */
    fun isFullUserInfo(): Boolean {
        // The address check passes when any one of province, city or area is non-empty.
        return getUserName().isNotEmpty() && getUserEmail().isNotEmpty() && getUserPhone().isNotEmpty() && getUserAddress().isNotEmpty()
    }


    /**
     * 保存用户详细信息
     */
    fun saveUserInfo(infoBean: UserDetailsBean?) {
        // The event is posted after the write, whether or not infoBean is null.
        userDetailsBean = infoBean
        KvUtils.encodeParcelable("xuan_userDetailsInfo", userDetailsBean)
        postEvent("updateUserMineInfo")
    }


    /**
     * 清除用户详细信息
     */
    fun clearUserInfo() {
        userDetailsBean = null
        KvUtils.encodeParcelable("xuan_userDetailsInfo", userDetailsBean)
    }


}
