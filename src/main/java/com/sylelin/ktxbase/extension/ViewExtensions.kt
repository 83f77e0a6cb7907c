/*
 * Kotlin extensions that switch a view between shown and GONE, plain-function versions of two of
 * them under separate JVM names, and a Glide helper that loads an image cropped to a circle.
 */
package com.sylelin.ktxbase.extension

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * View 的扩展函数
 */

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * true 时隐藏（GONE），否则显示
 */
fun View.setGone(gone: Boolean) {
    // Hiding always uses GONE and never INVISIBLE, so a hidden view gives up its layout space.
    visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * true 时显示，否则隐藏（GONE）
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** 普通函数写法的 view.gone() / view.visible()，JVM 名避开上面的扩展函数 */
@JvmName("goneOf")
fun gone(view: View) = view.gone()

@JvmName("visibleOf")
fun visible(view: View) = view.visible()

/**
 * 加载圆形图片
 */
fun ImageView.loadCircle(url: String?) {
    // Glide.with(this) ties the request to the view's host; circleCropTransform is applied before
    // the image is set into this view.
    Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(this)
}
