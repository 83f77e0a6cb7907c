/*
 * Response entity with a hash and a status; dataRight is always true, so no status fails it.
 */
package com.sylelin.cn.home

import com.sylelin.ktxbase.net.BaseEntity

data class HashStatusBean(
    val hash: String?,
    val status: Int?
) : BaseEntity<HashStatusBean>(null, null, null) {
    override fun dataRight() = true
    override fun getOriginData() = this
}
