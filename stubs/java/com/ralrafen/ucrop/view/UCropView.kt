// Stand-in for uCrop's UCropView: shows the image to crop fitted in the view, dimmed outside the crop area (the image's
// centred square, drawn as a circle when circle is set); crop cuts that area out of a bitmap.
package com.ralrafen.ucrop.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import kotlin.math.min

class UCropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    private val dim = Paint().apply { color = 0x99000000.toInt() }
    private val path = Path()

    var circle = false
        set(value) {
            field = value
            invalidate()
        }

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val d = drawable ?: return
        val shown = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        imageMatrix.mapRect(shown)
        shown.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        val half = min(shown.width(), shown.height()) / 2
        path.reset()
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        if (circle) path.addCircle(shown.centerX(), shown.centerY(), half, Path.Direction.CW)
        else path.addRect(shown.centerX() - half, shown.centerY() - half, shown.centerX() + half, shown.centerY() + half, Path.Direction.CW)
        canvas.drawPath(path, dim)
    }

    /** The crop area of source: its centred square. */
    fun crop(source: Bitmap): Bitmap {
        val side = min(source.width, source.height)
        return Bitmap.createBitmap(source, (source.width - side) / 2, (source.height - side) / 2, side, side)
    }
}
