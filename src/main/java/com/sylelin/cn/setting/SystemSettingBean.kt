/*
 * One settings row: a fixed title plus mutable content, edit flag and category.
 */
package com.sylelin.cn.setting

data class SystemSettingBean(
    val title: String,
    var content: String?,
    var canModify: Boolean,
    var category: Int
)
