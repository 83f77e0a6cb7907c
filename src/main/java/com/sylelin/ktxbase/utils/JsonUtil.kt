/*
 * Wraps one shared Gson instance so that bad input gives an empty result instead of an exception;
 * a parse failure prints its stack trace and returns an empty list or null.
 */
package com.sylelin.ktxbase.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Gson 解析工具
 */
object JsonUtil {
    val gson = Gson()

    /**
     * json 数组转 List，空串或解析失败时返回空列表
     */
    fun <T> json2List(json: String?, clazz: Class<T>): List<T> {
        if (json.isNullOrEmpty()) return emptyList()
        return try {
            // TypeToken.getParameterized builds List<clazz> at run time, because the erased T
            // cannot name the element type. A JSON null literal parses to null, hence the
            // emptyList fallback.
            gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, clazz).type)
                ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * 对象转 json
     */
    fun parseObj2Json(obj: Any?): String = gson.toJson(obj)

    /**
     * json 转对象，空串或解析失败时返回 null
     */
    fun <T> parseDataC(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            // Unlike json2List, a JSON null literal gives null here.
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
