package com.sylelin.cn.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 用户详细信息（getUserDetails 返回，UserDetailsControl 本地保存）
 */
@Parcelize
data class UserDetailsBean(
    val userId: String?,
    val name: String?,
    val email: String?,
    val account: String?,
    val lastOid: Int?,
    val province: String?,
    val city: String?,
    val area: String?,
    val avatar: String?,
    var unionId: String?
) : Parcelable
