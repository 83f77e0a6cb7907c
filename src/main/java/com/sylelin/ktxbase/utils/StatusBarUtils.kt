/*
 * Makes the window draw its own status bar background, then sets the layout flags and icon color
 * from the two switches, and the bar color when one of them asks for it.
 */
package com.sylelin.ktxbase.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * 状态栏设置
 * @param dark 状态栏字体图标是否为黑色
 * @param image 内容（图片）是否延伸到透明的状态栏下面，否则状态栏为白色（黑色字体时）
 */
@Suppress("DEPRECATION")
fun Activity.setTranslucentStatus(dark: Boolean, image: Boolean) {
    // Translucent status must be off and system bar backgrounds on, or the statusBarColor set
    // below has no effect.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    var flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    // LAYOUT_FULLSCREEN lets content draw under the status bar; LAYOUT_STABLE keeps the insets the
    // same when system bars change.
    if (image) flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    if (dark) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    window.decorView.systemUiVisibility = flags
    // When both image and dark are false, the bar color is left as it was.
    if (image) {
        window.statusBarColor = Color.TRANSPARENT
    } else if (dark) {
        window.statusBarColor = Color.WHITE
    }
}
