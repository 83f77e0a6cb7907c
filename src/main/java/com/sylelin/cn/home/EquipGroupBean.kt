package com.sylelin.cn.home

/**
 * # 设备组信息
 *
 * @param createTime 创建时间
 * @param createUser 创建用户
 * @param updateTime 上次更新时间
 * @param updateUser 上次更新用户
 * @param userId     用户ID
 * @param groupId    设备组id（组的id）
 * @param groupName  设备组名称
 * @param oid        设备组号
 * @param placeCount 设备站点数量
 */
data class EquipGroupBean(
    val createTime: String?,
    val createUser: String?,
    val updateTime: String?,
    val updateUser: String?,
    val userId: String?,
    val groupId: Int?,
    val groupName: String?,
    val oid: Int?,
    val placeCount: Int?
)
