/*
 * Bottom sheet base that inflates its binding from the type argument, calls afterInit once the
 * view exists, and in onStart pins the window to the bottom at full app width with a transparent
 * background and 0.4 dim. show(Class) picks a fragment manager from mContext and uses the class's
 * simple name as the tag. dismiss falls back to dismissAllowingStateLoss when the normal dismiss
 * throws.
 */
package com.sylelin.ktxbase.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.dylanc.viewbinding.ViewBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 底部弹窗
 * The fragment manager recreates a shown pop (rotation, process restore) through the no-argument
 * constructor; such a pop takes its host as mContext.
 */
abstract class BaseBottomPop<VB : ViewBinding>(private val givenContext: Context? = null) : BottomSheetDialogFragment() {
    /**
     * Prefers the constructor context; otherwise uses requireContext(), which throws if the
     * fragment is not attached.
     */
    val mContext: Context get() = givenContext ?: requireContext()
    private lateinit var _binding: VB
    val binding: VB get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater rather than the inflater argument.
        _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        dialog?.setCanceledOnTouchOutside(true)//外部点击取消
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        afterInit()
    }

    override fun onStart() {
        super.onStart()
        // Nothing is changed when there is no dialog or no window.
        val window = dialog?.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params: WindowManager.LayoutParams = window.attributes
            params.width = ScreenUtils.getAppScreenWidth()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.dimAmount = 0.4f//设置背景色的透明度
            window.attributes = params
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        }
    }

    /**
     * 初始化引用，设置监听等
     */
    abstract fun afterInit()

    /***
     * 显示
     */
    fun show(classz: Class<*>) {
        // With a FragmentActivity context the pop goes on its supportFragmentManager; showing the
        // same class twice uses the same tag.
        if (mContext is FragmentActivity) {
            show((mContext as FragmentActivity).supportFragmentManager, classz.simpleName)
        } else if ((mContext as Any) is Fragment) {
            show(
                (mContext as Any as Fragment).childFragmentManager,
                classz.simpleName
            )
        }
    }

    /**
     * 取消弹窗，失败时允许状态丢失
     */
    override fun dismiss() {
        try {
            // Throws for example after the host has saved its state; the fallback still closes the
            // pop.
            super.dismiss()
        } catch (e: Exception) {
            super.dismissAllowingStateLoss()
        }
    }

    //提供给子类来修改dialog高度的扩充
    open fun getDialogHeight(context: Context): Int {
        val dm = context.resources.displayMetrics
        // Example: a display 2000 px high gives (2000 * 0.6).toInt() = 1200.
        return (dm.heightPixels * 0.6).toInt()
    }

    /**
     * desc 如果layout高度不定，增加此方法，需要设置BottomSheetBehavior的PeekHeight
     */
    open fun getPeekHeight(): Int {
        //全屏为标准
        return (ScreenUtils.getScreenHeight() * 0.7).toInt()
    }

}
