/*
 * Mutable request body; each field stays null until the caller sets it.
 */
package com.sylelin.cn.personal

/**
 * 修改个人信息的请求体，为空的字段不修改
 */
class UpdateUserAo {
    var name: String? = null
    var email: String? = null
    var province: String? = null
    var city: String? = null
    var area: String? = null
    var avatar: String? = null
}
