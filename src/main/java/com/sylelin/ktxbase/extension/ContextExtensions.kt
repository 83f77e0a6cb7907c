/*
 * Starts an Activity of the given class with a plain explicit Intent.
 */
package com.sylelin.ktxbase.extension

import android.content.Context
import android.content.Intent

/**
 * 跳转Activity
 */

fun Context.openActivity(clazz: Class<*>) {
    startActivity(Intent(this, clazz))
}
