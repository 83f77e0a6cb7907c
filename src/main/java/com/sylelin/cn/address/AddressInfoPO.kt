package com.sylelin.cn.address

/**
 * Bottom level of the address tree, also the item type of all three picker lists.
 */
data class AddressInfoPO(
    val code: String,
    val name: String
) {
    /** The picker shows each item's toString() */
    override fun toString() = name
}
