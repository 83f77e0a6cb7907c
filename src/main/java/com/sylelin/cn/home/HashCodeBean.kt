/*
 * Response entity whose validity depends only on its hash.
 */
package com.sylelin.cn.home

import android.text.TextUtils
import com.sylelin.ktxbase.net.BaseEntity

data class HashCodeBean(
    val cid: String?,
    val hash: String?,
    var guId: String?,
    var cmd: String?,
    var pwd: String?
) : BaseEntity<HashCodeBean>(null, null, null) {
    /**
     * TextUtils.equals accepts null, so a null hash still counts as valid; only "0" fails.
     */
    override fun dataRight() = !TextUtils.equals("0", hash)
    override fun getMsg() = message ?: "伙伴识别码错误，请重新输入"
    override fun getOriginData() = this
}
