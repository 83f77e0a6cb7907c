package com.sylelin.cn.edit

/** 编辑的类名修改实体 */
data class EditEvent(val category: Int, val content: String)
