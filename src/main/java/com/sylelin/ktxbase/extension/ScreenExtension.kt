/*
 * Converts dp and sp sizes to pixels using display densities that are read once, and reads the
 * status bar height from the platform's dimension resource.
 */
package com.sylelin.ktxbase.extension

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import com.sylelin.ktxbase.global.GlobalConfig
import kotlin.math.roundToInt

val DENSITY = Resources.getSystem().displayMetrics.density

/**
 * Read when this file's top-level values first initialize, so GlobalConfig.mApplication must
 * already be set by then.
 */
val FONT_DENSITY = GlobalConfig.mApplication.resources.displayMetrics.scaledDensity

fun Int.dpToPx(): Int {
    // E.g. 10 dp at density 2.75: 27.5 rounds to 28 px.
    return (this * DENSITY).roundToInt()
}

/** 普通函数写法的 150.dpToPx() */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx()

fun Int.sp2px(context: Context): Int {
    return (this * FONT_DENSITY).roundToInt()
}

fun getFontDensity(context: Context): Float {
    return context.resources.displayMetrics.scaledDensity
}

/**
 * 获取状态栏高度
 */
fun Activity.getStatusBarHeight(): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when no such resource exists, so the height falls back to 0.
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
}

/** 普通函数写法的 activity.getStatusBarHeight() */
@JvmName("getStatusBarHeightOf")
fun getStatusBarHeight(activity: Activity): Int = activity.getStatusBarHeight()
