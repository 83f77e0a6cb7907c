/*
 * An AppCompatEditText that always filters out emoji; the JvmOverloads constructors let layouts
 * inflate it.
 */
package com.sylelin.ktxbase.weight

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 不能输入表情的输入框
 */
open class NoEmojiEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    init {
        // Appends to the filters already set from XML, such as maxLength, instead of replacing
        // them.
        filters = filters + EmojiInputFilter()
    }
}
