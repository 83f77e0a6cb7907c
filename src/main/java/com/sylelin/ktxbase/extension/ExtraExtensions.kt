/*
 * Looks up a named value in an activity's intent extras or a fragment's arguments, unless a value
 * is already held.
 */
package com.sylelin.ktxbase.extension

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * activity 或 fragment 中用
 */
fun <T> extraDelegate(extra: String, def: T) = ExtraDelegate<T>(extra, def)

internal fun <T> getExtra(oldExtraValue: T?, extraName: String, thisRef: AppCompatActivity): T? {
    // A null intent or extras yields null; the cast is unchecked.
    return oldExtraValue ?: thisRef.intent?.extras?.get(extraName) as T?
}

/**
 * fragment中用
 */
internal fun <T> getExtra(oldExtraValue: T?, extraName: String, thisRes: Fragment): T? {
    return oldExtraValue ?: thisRes.arguments?.get(extraName) as T?
}

