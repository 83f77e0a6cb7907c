/*
 * Top level of the parsed address tree: a code, a name and CCodePO children.
 */
package com.sylelin.cn.address

data class PCACodePO(
    val code: String,
    val name: String,
    val children: List<CCodePO>
)
