/*
 * Mutable holder for a nullable oid, which starts as null.
 */
package com.sylelin.cn.home

class HomeEquipAo {
    var oid: Int? = null
}
