/*
 * Middle level of the parsed tree: a code, a name and AddressInfoPO children.
 */
package com.sylelin.cn.address

data class CCodePO(
    val code: String,
    val name: String,
    val children: List<AddressInfoPO>
)
