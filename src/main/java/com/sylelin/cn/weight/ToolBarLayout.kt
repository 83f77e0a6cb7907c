/*
 * A toolbar view that reads a title and an optional right icon from XML attributes, inflates its
 * own layout and adds it as its only child. The back button finishes the hosting Activity, and the
 * icon forwards clicks to an OnFunctionListener set later.
 */
package com.sylelin.cn.weight

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.sylelin.cn.R
import com.sylelin.cn.databinding.ToolBarLayoutBinding
import com.sylelin.ktxbase.extension.sFinish

class ToolBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private val title: String?
    private val rightDrawable: Drawable?
    private val binding: ToolBarLayoutBinding
    private var onFunctionListener: OnFunctionListener? = null

    init {
        // Attributes are read once here, and the array is recycled only after initView has used
        // the values.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ToolBarLayout)
        title = array.getString(R.styleable.ToolBarLayout_toolBarTitle)
        rightDrawable = array.getDrawable(R.styleable.ToolBarLayout_toolBarIcon)
        // Inflated without a parent and attached later by addView in initView.
        binding = ToolBarLayoutBinding.bind(LayoutInflater.from(context).inflate(R.layout.tool_bar_layout, null))
        initView(context)
        array.recycle()
    }

    fun setOnFunctionListener(onFunctionListener: OnFunctionListener?) {
        this.onFunctionListener = onFunctionListener
    }

    private fun initView(context: Context) {
        // A missing title attribute shows empty text.
        binding.toolBarTitle.text = title ?: ""
        if (rightDrawable != null) {
            binding.toolBarIcon.visibility = VISIBLE
            binding.toolBarIcon.setImageDrawable(rightDrawable)
            // The icon gets a click handler only when an icon attribute was given; otherwise it is
            // GONE.
            binding.toolBarIcon.setOnClickListener(this)
        } else {
            binding.toolBarIcon.visibility = GONE
        }
        binding.toolBarBack.setOnClickListener(this)
        addView(binding.root)
    }

    /**
     * Overrides the XML title at runtime; null clears it.
     */
    fun setTitle(text: String?) {
        binding.toolBarTitle.text = text ?: ""
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tool_bar_back -> {
                // When the view's context is not an Activity, pressing back does nothing.
                if (context is Activity) {
                    (context as Activity).sFinish()
                }
            }
            // With no listener set, the click is silently ignored.
            R.id.tool_bar_icon -> (onFunctionListener ?: return).function()
        }
    }

    interface OnFunctionListener {
        fun function()
    }
}
