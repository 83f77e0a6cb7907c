/*
 * Pairs an operation's menu label with its numeric operateType code.
 */
package com.sylelin.cn.place

data class PlaceOperateBean(val title:String,var operateType:Int)
