/*
 * Holds login request fields on top of BaseAo; every field starts null until the caller sets it.
 */
package com.sylelin.cn.login.bean

import com.sylelin.ktxbase.net.BaseAo

class LoginAo : BaseAo() {
    var account: String? = null
    var password: String? = null
    var captcha: String? = null
    var bindCode: String? = null
    var token: String? = null
    var sceneId: Int? = null
    var authFlag: Int? = null
    var usedType: Int? = null
}
