/*
 * One feedback-type row: canCheck allows selection, isSelect marks it.
 */
package com.sylelin.cn.suggest

data class SuggestionBean(
    val title:String,
    var canCheck:Boolean,
    var isSelect:Boolean
)
