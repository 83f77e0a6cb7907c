/*
 * A user profile bean whose BaseEntity data is the bean itself.
 */
package com.sylelin.cn.wxapi

import com.sylelin.ktxbase.net.BaseEntity

data class WxUserInfoBean(
    val city: String?,
    val country: String?,
    val headimgurl: String?,
    val language: String?,
    val nickname: String?,
    val openid: String?,
    val privilege: List<Any?>?,
    val province: String?,
    val sex: Int?,
    val unionid: String?
) : BaseEntity<WxUserInfoBean>() {
    /**
     * Counts as valid only when unionid is present and non-empty; a null unionid gives false.
     */
    override fun dataRight(): Boolean = unionid?.isNotEmpty() ?: false
    override fun getOriginData(): WxUserInfoBean? = this
}
