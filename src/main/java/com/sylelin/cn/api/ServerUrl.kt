/*
 * Swaps a URL's origin from a JVM property. If either string fails to parse as an HTTP URL, url
 * comes back unchanged.
 */
package com.sylelin.cn.api

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** 指向本机服务器的设置（JVM 属性），如 -Dxuan.server=http://127.0.0.1:8080 */
const val SERVER_PROPERTY = "xuan.server"

/**
 * 设置了 xuan.server 时把 url 的协议、主机和端口换成它的，路径和参数不变；未设置时原样返回
 */
fun serverUrl(url: String): String {
    val server = System.getProperty(SERVER_PROPERTY)?.toHttpUrlOrNull() ?: return url
    val old = url.toHttpUrlOrNull() ?: return url
    // The port follows the property, or its scheme's default when it names none.
    return old.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build().toString()
}
