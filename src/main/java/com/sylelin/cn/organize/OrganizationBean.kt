/*
 * An organization record shown in the list. Every field is nullable except isSelect, which is also
 * the only var and starts as false.
 */
package com.sylelin.cn.organize

data class OrganizationBean(
    val createTime: String?,
    val createUser: String?,
    val defaultFlag: Int?,
    val oContact: String?,
    val oPhone: String?,
    val oDuty: String?,
    val oName: String?,
    val oid: Int?,
    val sceneId: String?,
    val updateTime: String?,
    val userCount: Int?,
    var isSelect: Boolean = false
)
