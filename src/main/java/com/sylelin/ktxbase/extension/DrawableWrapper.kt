/*
 * BitmapDrawable that draws only the wrapped drawable; a null drawable draws nothing.
 */
package com.sylelin.ktxbase.extension

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class DrawableWrapper(val drawable: Drawable?) : BitmapDrawable() {
    override fun draw(canvas: Canvas) {
        drawable?.draw(canvas)
    }

}
