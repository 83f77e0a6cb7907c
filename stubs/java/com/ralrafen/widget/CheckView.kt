// Stand-in for the Matisse picker's CheckView: the round check mark of a grid cell, a tick or the selection number.
package com.ralrafen.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * Redraws on each change of isChecked or number. Unchecked, it shows a translucent disc ringed in
 * white. Checked, it shows a blue disc holding the number when that is above 0, and a white tick
 * otherwise.
 */
class CheckView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tick = Path()

    var isChecked = false
        set(value) {
            field = value
            invalidate()
        }

    /** Shown instead of the tick when above 0. */
    var number = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        val stroke = 2 * resources.displayMetrics.density
        val r = min(width, height) / 2f - stroke
        val cx = width / 2f
        val cy = height / 2f
        paint.strokeWidth = stroke
        paint.style = Paint.Style.FILL
        paint.color = if (isChecked) Color.parseColor("#1E8AE8") else 0x33000000
        canvas.drawCircle(cx, cy, r, paint)
        paint.color = Color.WHITE
        if (!isChecked) {
            paint.style = Paint.Style.STROKE
            canvas.drawCircle(cx, cy, r, paint)
        } else if (number > 0) {
            paint.textSize = r
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(number.toString(), cx, cy - (paint.ascent() + paint.descent()) / 2, paint)
        } else {
            paint.style = Paint.Style.STROKE
            tick.reset()
            tick.moveTo(cx - r / 2, cy)
            tick.lineTo(cx - r / 8, cy + r / 3)
            tick.lineTo(cx + r / 2, cy - r / 3)
            canvas.drawPath(tick, paint)
        }
    }
}
