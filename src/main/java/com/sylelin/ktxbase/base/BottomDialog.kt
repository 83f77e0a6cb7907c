/*
 * Base dialog pinned to the bottom of the screen at full width, using a ViewBinding inflated from
 * the subclass's type argument. The binding is created in onCreate before afterInit is called, so
 * subclasses set up their views in afterInit.
 */
package com.sylelin.ktxbase.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.ViewBindingUtil
import com.sylelin.ktxbase.R

abstract class BottomDialog<VB : ViewBinding>(protected val mContext: Context) :
    Dialog(
        mContext,
        R.style.BottomDialogStyle
    ) {

    /**
     * lateinit, so reading binding before onCreate has run throws.
     */
    private lateinit var _binding: VB

    val binding
        get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setCanceledOnTouchOutside(true)
        setContentView(_binding.root)
        afterInit()
    }

    abstract fun afterInit()

    /**
     * Layout attributes are applied after super.show, once the window exists; any failure is
     * swallowed.
     */
    override fun show() {
        try {
            super.show()
            val params = window?.attributes
            params?.gravity = Gravity.BOTTOM
            params?.width = WindowManager.LayoutParams.MATCH_PARENT
            params?.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.decorView?.setPadding(0, 0, 0, 0)
            window?.attributes = params

        } catch (t: Throwable) {
        }
    }
}
