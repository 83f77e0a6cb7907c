/*
 * Property delegate for Activity and Fragment properties that yields a value looked up through
 * getExtra, falling back to a default.
 */
package com.sylelin.ktxbase.extension

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class ExtraDelegate<T>(
    private var extraName: String, // 参数的名字
    private var defaultValue: T // 参数默认值
) {

    /**
     * Cached value, passed back into getExtra on each read and replaced by its result.
     */
    private var extraValue: T? = null

    operator fun getValue(thisRes: AppCompatActivity, property: KProperty<*>): T {

        val extractValue = getExtra(extraValue, extraName, thisRes) as T?

        extraValue = extractValue

        // A null result gives defaultValue, and the cache is then null too.
        return extractValue ?: defaultValue
    }

    operator fun setValue(thisRes: AppCompatActivity, property: KProperty<*>, setExtraValue: T) {

        // Only updates the cache; the next read passes it to getExtra, and that call's result
        // decides what is returned.
        extraValue = setExtraValue
    }

    operator fun getValue(thisRes: Fragment, property: KProperty<*>): T {

        val extractValue = getExtra(extraValue, extraName, thisRes) as T?

        extraValue = extractValue

        return extractValue ?: defaultValue
    }

    operator fun setValue(thisRes: Fragment, property: KProperty<*>, setExtraValue: T) {

        extraValue = setExtraValue
    }
}
