/*
 * Stores flags and Parcelable objects in blankj's default SharedPreferences. Objects are written
 * as JSON through JsonUtil, so they come back by Gson field reflection, not through Parcel.
 * Utils.init must have run before first use.
 */
package com.sylelin.ktxbase.utils

import android.os.Parcelable
import com.blankj.utilcode.util.SPUtils

/**
 * 本地键值存储（SharedPreferences），Parcelable 对象以 json 保存
 */
object KvUtils {
    private val sp get() = SPUtils.getInstance()

    fun encode(key: String, value: Boolean) = sp.put(key, value)

    /**
     * A key that was never written reads as false.
     */
    fun decodeBoolean(key: String): Boolean = sp.getBoolean(key, false)

    /**
     * 保存对象，为 null 时删除
     */
    fun encodeParcelable(key: String, value: Parcelable?) {
        if (value == null) sp.remove(key) else sp.put(key, JsonUtil.parseObj2Json(value))
    }

    /**
     * A missing key gives a null string, which parseDataC turns into a null result, as does JSON
     * that fails to parse.
     */
    fun <T : Parcelable> decodeParcelable(key: String, clazz: Class<T>): T? =
        JsonUtil.parseDataC(sp.getString(key, null), clazz)
}
