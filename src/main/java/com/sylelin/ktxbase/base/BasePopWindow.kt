/*
 * Base popup window that inflates a ViewBinding from its subclass's type argument, makes the
 * binding's root its content, and dims the host Activity window while it is shown. Construction
 * inflates and measures the layout, then sizes the popup from the overridable setWidth and
 * setHeight. showAsDropDown fades the window alpha from 1 to 0.5, and dismiss fades it back to 1.
 * Both fades run only when needAlpha is true and the context is an Activity that is not finishing.
 */
package com.sylelin.ktxbase.base

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.ViewBindingUtil

/**
 * mContext must be an Activity for the dimming paths, since both cast it directly.
 */
abstract class BasePopWindow<VB>(protected var mContext: Context) : PopupWindow(mContext) {

    /**
     * Assigned before the init block runs, because Kotlin runs property initializers and init
     * blocks in declaration order, and the init block reads it.
     */
    @Suppress("UNCHECKED_CAST")
    private val _binding: VB =
        ViewBindingUtil.inflateWithGeneric<ViewBinding>(this, LayoutInflater.from(mContext)) as VB

    val binding
        get() = _binding

    /**
     * Read only when showing and dismissing, not at construction, so the secondary constructor's
     * assignment after the primary one still takes effect.
     */
    var needAlpha = true

    constructor(context: Context, alpha: Boolean) : this(context) {
        needAlpha = alpha
    }

    /**
     * Measuring with UNSPECIFIED gives the root a measured size before it is shown. setWidth and
     * setHeight are called here, during base construction, so overrides run before the subclass's
     * own fields are initialized and must not read them.
     */
    init {
        (_binding as ViewBinding).root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        contentView = (_binding as ViewBinding).root
        width = setWidth()
        height = setHeight()
        // The empty ColorDrawable background pairs with isOutsideTouchable so that touches outside
        // the popup close it.
        setBackgroundDrawable(ColorDrawable())
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true

    }


    /**
     * Defaults are full width, with height wrapping the content.
     */
    open fun setWidth(): Int {
        return LinearLayout.LayoutParams.MATCH_PARENT
    }

    open fun setHeight(): Int {
        return LinearLayout.LayoutParams.WRAP_CONTENT
    }

    /**
     * Shows the popup first, then fades the Activity window alpha from 1 to 0.5 over 500 ms; each
     * frame writes the modified attributes back, which is what applies the change.
     */
    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
        if (needAlpha) {
            if (mContext != null && !(mContext as Activity).isFinishing) {
                val window: Window = (mContext as Activity).window
                val layoutParams: LayoutParams = window.attributes
                val alphaAnim = ValueAnimator.ofFloat(1f, 0.5f).setDuration(500)
                alphaAnim.addUpdateListener {
                    layoutParams.alpha = it.animatedValue as Float
                    window.attributes = layoutParams
                }
                alphaAnim.start()
            }
        }
    }

    /**
     * Starts the 0.5 to 1 fade and then dismisses at once, so the window keeps brightening after
     * the popup is gone. An exception thrown before super.dismiss, such as from the Activity cast,
     * is printed and super.dismiss is not reached.
     */
    override fun dismiss() {
        try {
            if (needAlpha) {
                if (mContext != null && !(mContext as Activity).isFinishing) {
                    val window: Window = (mContext as Activity).window
                    val layoutParams: LayoutParams = window.attributes
                    val alphaAnim = ValueAnimator.ofFloat(0.5f, 1f).setDuration(500)
                    alphaAnim.addUpdateListener {
                        layoutParams.alpha = it.animatedValue as Float
                        window.attributes = layoutParams
                        Log.i("嘻嘻嘻", "dismiss: alpha = ${layoutParams.alpha}")
                    }
                    alphaAnim.start()
                }
            }


            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun backgroundAlpha(bgAlpha: Float) {
        if (needAlpha) {
            if (mContext != null && !(mContext as Activity).isFinishing) {
                val window: Window = (mContext as Activity).window
                val layoutParams: LayoutParams = window.attributes
                val alphaAnim = ValueAnimator.ofFloat(1f, 0.5f).setDuration(500)
                alphaAnim.addUpdateListener {
                    layoutParams.alpha = it.animatedValue as Float
                    window.attributes = layoutParams
                }
                alphaAnim.start()
            }
        }
    }

}
