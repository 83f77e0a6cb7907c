/*
 * A compound view made of a password field and a toggle that switches the field between masked and
 * plain text. init inflates pwd_layout, reads the optional pwdHint attribute, starts with the
 * toggle unselected and the text masked, and adds the inflated view as a child. The toggle's
 * selected state is the one flag that decides which transformation is used, and getPwd returns the
 * trimmed field text.
 */
package com.sylelin.cn.login.weight

import android.content.Context
import android.content.res.TypedArray
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.sylelin.cn.R
import com.sylelin.cn.databinding.PwdLayoutBinding

class PwdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr),
    View.OnClickListener {
    private val binding: PwdLayoutBinding

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.PwdLayout)
        val hint = typedArray.getString(R.styleable.PwdLayout_pwdHint)
        // Inflated without a parent so that addView at the end of init attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.pwd_layout, null, false)
        binding = PwdLayoutBinding.bind(view)
        // Uses a fixed hint when the pwdHint attribute is not set.
        binding.accountPwd.hint = hint ?: "请输入密码"
        binding.pwdState.setOnClickListener(this)
        binding.pwdState.isSelected = false
        binding.accountPwd.transformationMethod = PasswordTransformationMethod.getInstance()
        typedArray.recycle()
        addView(view)

    }

    override fun onClick(v: View?) {
        if (v == binding.pwdState) {
            binding.pwdState.isSelected = !binding.pwdState.isSelected
            if (binding.pwdState.isSelected) {
                binding.accountPwd.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                binding.accountPwd.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            // Puts the cursor back at the end after the transformation changes, so typing carries
            // on after the last character.
            binding.accountPwd.setSelection(binding.accountPwd.length())
        }
    }

    /**
     * Leading and trailing whitespace is removed, so a password of only spaces gives an empty
     * string.
     */
    fun getPwd() = binding.accountPwd.text.toString().trim()
}
