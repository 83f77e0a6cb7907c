/*
 * Mutable request body whose two fields stay null until set.
 */
package com.sylelin.cn.place

/**
 * 设为服务器/客户机的请求体：场地id和设备哈希值
 */
class PlaceDetailsAo {
    var pid: String? = null
    var hash: String? = null
}
