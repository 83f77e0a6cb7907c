/*
 * Bottom dialog for confirming logout: both buttons close it, and only the confirm button calls
 * the listener's logout.
 */
package com.sylelin.cn.setting

import android.content.Context
import com.sylelin.cn.databinding.DialogLogOutBinding
import com.sylelin.ktxbase.base.BottomDialog

class LogOutDialog(context: Context, val listener: OnLogoutListener) :
    BottomDialog<DialogLogOutBinding>(context) {

    override fun afterInit() {
        binding.logOutConfirm.setOnClickListener {
            // The dialog is dismissed before the listener runs, so it is already closing when
            // logout acts.
            dismiss()
            listener.logout()
        }
        binding.logOutCancel.setOnClickListener {
            dismiss()
        }
    }

    interface OnLogoutListener {
        fun logout()
    }

}
