/*
 * Fragment base that inflates its binding from the type argument, runs afterInit then
 * createObserver once the view exists, and calls lazyInitData on the first onResume while not
 * hidden. The first-load flag resets when the view is destroyed, so a recreated view loads again.
 */
package com.sylelin.ktxbase.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.ViewBindingUtil

/**
 * viewpager + fragment实现懒加载的基类
 */
abstract class BaseLazyFragment<VB : ViewBinding> : Fragment() {
    private lateinit var _binding: VB
    val binding: VB get() = _binding
    protected lateinit var mContext: Context
    private var isFirstLoad = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Captured here, so mContext is only set once onCreateView has run.
        mContext = inflater.context
        _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        afterInit()
        createObserver()
    }

    /**
     * 初始化引用，设置监听等
     */
    abstract fun afterInit()

    abstract fun createObserver()

    override fun onResume() {
        super.onResume()
        // 首次可见时加载一次
        if (isFirstLoad && !isHidden) {
            lazyInitData()
            isFirstLoad = false
        }
    }

    /**
     * 子类复写的懒加载数据方法
     */
    open fun lazyInitData() {}

    override fun onDestroyView() {
        super.onDestroyView()
        isFirstLoad = true
    }

}
