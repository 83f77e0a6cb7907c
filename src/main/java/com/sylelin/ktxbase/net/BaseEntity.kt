/*
 * Wraps a response's code, message and data, where only a code of 0 counts as success; subclasses
 * can override each accessor or the token check.
 */
package com.sylelin.ktxbase.net

/**
 * 基础响应体
 */
open class BaseEntity<T>(
    var bCode: Int? = 1,
    var message: String? = "",
    var data: T? = null
) {
    open fun dataRight() : Boolean{
        return bCode == 0
    }

    open fun getMsg(): String{
        return message ?: "未知异常"
    }

    open fun getCode():Int?{
        return bCode
    }

    open fun getOriginData():T?{
        return data
    }

    /**
     * 此函数可用于判断token失效或者其他异常code 让框架底层去处理一些公共逻辑
     * */
    open fun isTokenInValid():Boolean{
        return false;
    }
}
