/*
 * Holds one share option: the display title, the icon resource, and the category that click
 * dispatches on.
 */
package com.sylelin.cn.share

data class ShareBean(val title:String,val drawableId:Int,var category:Int)
