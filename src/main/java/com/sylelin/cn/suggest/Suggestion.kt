/*
 * Builds the problem-type rows of the suggestion form; every call returns a new mutable list, so
 * selection changes in one list never reach another.
 */
package com.sylelin.cn.suggest

/**
 * Row 0 is a prompt that cannot be selected. "新增功能" starts selected so a type is always available.
 */
fun createSuggestionData():MutableList<SuggestionBean>{
    val data= mutableListOf<SuggestionBean>()
    data.add(SuggestionBean("请选择问题类型",false,false))
    data.add(SuggestionBean("  新增功能",true,true))
    data.add(SuggestionBean("  现有功能优化",true,false))
    data.add(SuggestionBean("  出现的bug问题",true,false))
    data.add(SuggestionBean("  需要改进的地方",true,false))
    return data
}
