/*
 * Styles a NoEmojiEditText for the login screen with a fixed background, semi-transparent white
 * hint, white 14sp text and bottom gravity. The styling is set in init, which runs after the
 * superclass constructor, so these values replace the same properties if they are set in XML.
 */
package com.sylelin.cn.login.weight

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import com.sylelin.cn.R
import com.sylelin.ktxbase.weight.NoEmojiEditText

class LoginEdit @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NoEmojiEditText(context, attrs, defStyleAttr) {
    init {
        setBackgroundResource(R.drawable.edit_text_bg2)
        setHintTextColor(Color.parseColor("#66FFFFFF"))
        gravity = Gravity.BOTTOM
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(Color.parseColor("#FFFFFF"))

    }
}
