/*
 * Holds fixed paging values: page 1 with 50 items per page.
 */
package com.sylelin.cn.message

class MessageAo {
    val page = 1
    val pageSize = 50
}
