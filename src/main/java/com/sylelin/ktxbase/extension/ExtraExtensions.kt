package com.sylelin.ktxbase.extension

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * activity 或 fragment 中用
 */
fun <T> extraDelegate(extra: String, def: T) = ExtraDelegate<T>(extra, def)

private fun <T> getExtra(oldExtraValue: T?, extraName: String, thisRef: AppCompatActivity): T? {
    return oldExtraValue ?: thisRef.intent?.extras?.get(extraName) as T?
}

/**
 * fragment中用
 */
private fun <T> getExtra(oldExtraValue: T?, extraName: String, thisRes: Fragment): T? {
    return oldExtraValue ?: thisRes.arguments?.get(extraName) as T?
}


/**
 * Reads an Intent extra in an activity or a fragment argument, caching the first non-null value;
 * any other owner always gets def.
 */
class ExtraDelegate<T>(val extra: String, val def: T? = null) : ReadWriteProperty<Any, T?> {
    private var thisVal: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        if (thisRef is AppCompatActivity) {
            thisVal = getExtra(thisVal, extra, thisRef)
            if (thisVal != null) {
                return thisVal
            }
        } else if (thisRef is Fragment) {
            thisVal = getExtra(thisVal, extra, thisRef)
            if (thisVal != null) {
                return thisVal
            }
        }
        return def
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
    }
}
