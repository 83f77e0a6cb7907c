package com.sylelin.cn.home

/**
 * @param description 描述
 * @param name 菜单名称
 * @param permissionId 权限id
 */
data class Children(
    val apiUrl: String?,
    val deleteFlag: Int?,
    val description: String?,
    val name: String?,
    val parent: String?,
    val permissionId: String?
)
