/*
 * Scene row data; isSelect is mutable yet counted in equals and hashCode, so toggling it changes
 * equality.
 */
package com.sylelin.cn.login.bean

data class SceneBean(
    val createTime: String?,
    val createUser: String?,
    val description: String?,
    val id: Int?,
    val scene: String?,
    val updateTime: String?,
    val updateUser: String?,
    var isSelect: Boolean = false
)
