/*
 * Immutable row data: an icon drawable id, a title and a category number.
 */
package com.sylelin.cn.home.bean

data class MineFunctionBean constructor(val drawableId:Int,val title:String,val category:Int)
