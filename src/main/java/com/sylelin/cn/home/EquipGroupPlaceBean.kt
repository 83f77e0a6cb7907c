/*
 * Parcelable data for one place in a group, with its device and online counts; every field is
 * nullable, so any of them may be absent.
 */
package com.sylelin.cn.home

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class EquipGroupPlaceBean(
    val createTime: String?,
    val deviceCount: Int?,
    val groupId: String?,
    val groupName: String?,
    val id: String?,
    val oid: Int?,
    val onlineCount: Int?,
    val pid: String?,
    val placeName: String?,
    val updateTime: String?,
    val wanip: String?,
    val address: String?
) : Parcelable
