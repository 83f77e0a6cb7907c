/*
 * Bottom dialog that confirms WeChat unbinding. The unbind button dismisses the dialog and then
 * calls listener.unBind, while cancel only dismisses it.
 */
package com.sylelin.cn.setting

import android.content.Context
import com.sylelin.cn.databinding.DialogUnBindWxBinding
import com.sylelin.ktxbase.base.BottomDialog

class UnBindWxDialog(context: Context, val listener: UnBindListener) :
    BottomDialog<DialogUnBindWxBinding>(context) {
    interface UnBindListener {
        fun unBind()
    }

    override fun afterInit() {
        binding.unbind.setOnClickListener {
            dismiss()
            listener.unBind()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }
}
