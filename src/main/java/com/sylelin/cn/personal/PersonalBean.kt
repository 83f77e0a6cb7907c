/*
 * One profile row: label, value, editability, update flag, category.
 */
package com.sylelin.cn.personal

data class PersonalBean(
    var title: String,
    var content: String?,
    var canModify: Boolean,
    var isUpdate: Boolean,
    var category: Int
)
