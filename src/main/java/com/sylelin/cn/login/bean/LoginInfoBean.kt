/*
 * Immutable account record with every field nullable; @Parcelize generates the Parcelable code, so
 * it can be passed through Intents or Bundles.
 */
package com.sylelin.cn.login.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginInfoBean(
    val account: String?,
    val address: String?,
    val auth: Int?,
    val authorization: String?,
    val avatar: String?,
    val channel: String?,
    val defaultOid: Int?,
    val email: String?,
    val id: String?,
    val lastLogin: String?,
    val lastOid: Int?,
    val name: String?,
    val openId: String?,
    val sceneId: String?,
    val sceneName: String?,
    val status: Int?,
    val unionId: String?
) : Parcelable
