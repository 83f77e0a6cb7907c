/*
 * Base dialog with the base_custom_dialog style that inflates its binding from the type argument
 * in onCreate, then calls afterInject; show and dismiss swallow any exception through runCatching.
 */
package com.sylelin.ktxbase.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.ViewBindingUtil
import com.sylelin.ktxbase.R

abstract class BaseDialog<VB : ViewBinding>(mContext: Context) : Dialog(mContext, R.style.base_custom_dialog) {
    protected var mContext: Context = mContext
    private lateinit var _binding: VB
    val binding: VB get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setCanceledOnTouchOutside(true)//外部点击取消
        setContentView(_binding.root)
        afterInject()
    }

    /**
     * 初始化引用，设置监听等
     */
    abstract fun afterInject()

    /**
     * 取消弹窗
     */
    override fun dismiss() {
        runCatching {
            super.dismiss()
        }
    }

    override fun show() {
        runCatching {
            // The return leaves show() itself, since runCatching is inline, so an already visible
            // dialog keeps its size.
            if (isShowing) return
            super.show()
            val window = this.window
            if (window != null) {
                // Size is set after super.show() on each showing: width from getDialogWidth,
                // height wrap content.
                val params = window.attributes
                params.width = getDialogWidth()
                params.height = getDialogHeight()
                window.attributes = params
            }
        }
    }

    protected fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    protected fun getDialogWidth(): Int {
        // Example: a screen 1080 px wide gives (1080 * 0.83).toInt() = 896.
        return (context.resources.displayMetrics.widthPixels * 0.83).toInt()
    }

}
