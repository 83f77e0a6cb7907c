/*
 * Request body carrying the problem type and details, both Base64-encoded.
 */
package com.sylelin.cn.suggest

class SuggestionAo {
    //问题类型
    var problemType: String? = null

    //意见内容
    var details: String? = null
}
