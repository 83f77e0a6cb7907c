/*
 * A reusable tips dialog plus a builder that assembles it. The Builder only stores texts,
 * listeners and flags in its fields; nothing touches a view until build(), which creates a fresh
 * dialog, inflates the tips layout into it, fills in whatever was set and wires the buttons. The
 * dialog itself sets its enter and exit animation when constructed and widens its window each time
 * it is shown, so callers just call build() and then show().
 */
package com.sylelin.cn.weight

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import com.sylelin.cn.R

class CommonTipsDialog @JvmOverloads constructor(context: Context, themeResId: Int = R.style.common_custom_dialog) : Dialog(context, themeResId) {

    init {
        window?.apply {
            attributes.windowAnimations = R.style.common_dialog_tips_anim
        }
    }

    override fun show() {
        // Returns early so a second show() on a visible dialog neither re-shows it nor resizes it
        // again.
        if (this.isShowing) return
        try {
            super.show()
            window?.apply {
                val params = attributes
                // Width is 72% of the screen width, truncated: on a 1080 px wide screen, 1080 *
                // 0.72 = 777.6 becomes 777 px.
                params.width = (this@CommonTipsDialog.context.resources.displayMetrics.widthPixels * 0.72).toInt()
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                // Runs after super.show(), and assigning attributes back pushes the edited params
                // to the window.
                attributes = params
            }
        } catch (e: Exception) {
            // Any exception from showing is printed and swallowed, so the caller never sees it.
            e.printStackTrace()
        }
    }

    /**
     * Each build() call yields a new, independent dialog from the current settings.
     */
    class Builder(private val mContext: Context) {
        private var defaultChecked = false
        private var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null
        private var checkBoxText: String? = null
        private var titleText: String? = null
        private var contentText: String? = null
        private var confirmText: String? = null
        private var cancelText: String? = null
        private var confirmListener: DialogInterface.OnClickListener? = null
        private var cancelListener: DialogInterface.OnClickListener? = null
        private var enableClose = false
        /**
         * One flag covers both back-key cancelling and touch-outside cancelling; it defaults to
         * true.
         */
        private var cancel = true
        private var contentSpann: SpannableString? = null
        private var onDismissListener: DialogInterface.OnDismissListener? = null

        fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?): Builder {
            this.onDismissListener = onDismissListener
            return this
        }

        fun setCheckBox(isChecked: Boolean, checkBoxText: String?, onCheckedChangeListener: CompoundButton.OnCheckedChangeListener?): Builder {
            defaultChecked = isChecked
            this.checkBoxText = checkBoxText
            this.onCheckedChangeListener = onCheckedChangeListener
            return this
        }

        fun setClose(enableClose: Boolean): Builder {
            this.enableClose = enableClose
            return this
        }

        /**
         * Same name as the two-argument setCancel, which configures the cancel button instead of
         * cancelability.
         */
        fun setCancel(enable: Boolean): Builder {
            cancel = enable
            return this
        }

        fun setTitle(title: String?): Builder {
            titleText = title
            return this
        }

        fun setContent(contentText: String?): Builder {
            this.contentText = contentText
            return this
        }

        /**
         * Kept apart from the plain text, so both may be set; build() then shows the spannable
         * one.
         */
        fun setContent(spannableString: SpannableString?): Builder {
            contentSpann = spannableString
            return this
        }

        fun setConfirm(confirmText: String?, confirmListener: DialogInterface.OnClickListener?): Builder {
            this.confirmText = confirmText
            this.confirmListener = confirmListener
            return this
        }

        fun setCancel(cancelText: String?, cancelListener: DialogInterface.OnClickListener?): Builder {
            this.cancelText = cancelText
            this.cancelListener = cancelListener
            return this
        }

        fun build(): CommonTipsDialog {
            val dialog = CommonTipsDialog(mContext)
            val layoutInflater = LayoutInflater.from(mContext)
            // Inflated with no parent, so the root's own layout params are dropped; the
            // MATCH_PARENT params passed to addContentView size it instead.
            val view: View = layoutInflater.inflate(R.layout.common_tips_dialog_layout, null)
            dialog.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // Must run before the local `cancel` TextView below shadows the Boolean field of the
            // same name.
            dialog.setCanceledOnTouchOutside(cancel)
            dialog.setCancelable(cancel)
            if (onDismissListener != null) {
                dialog.setOnDismissListener(onDismissListener)
            }
            val title: TextView = view.findViewById(R.id.common_tips_title)
            val cancel: TextView = view.findViewById(R.id.common_tips_cancel)
            val confirm: TextView = view.findViewById(R.id.common_tips_confirm)
            // A null text keeps whatever label the layout defines.
            if (cancelText != null) {
                cancel.text = cancelText
            }
            if (confirmText != null) {
                confirm.text = confirmText
            }
            if (titleText != null) {
                title.text = titleText
            }
            // Content and checkbox show only when set; a spannable content wins over plain text.
            val content: TextView = view.findViewById(R.id.common_tips_content)
            if (contentSpann != null || contentText != null) {
                content.text = contentSpann ?: contentText
                content.visibility = View.VISIBLE
            }
            val checkBox: CheckBox = view.findViewById(R.id.common_tips_checkbox)
            if (checkBoxText != null) {
                checkBox.text = checkBoxText
                checkBox.isChecked = defaultChecked
                checkBox.setOnCheckedChangeListener(onCheckedChangeListener)
                checkBox.visibility = View.VISIBLE
            }
            // The close view stays in its layout state unless enabled; it dismisses without
            // calling any listener.
            if (enableClose) {
                val close: View = view.findViewById(R.id.common_tips_close)
                close.visibility = View.VISIBLE
                close.setOnClickListener { dialog.dismiss() }
            }
            // Cancel reports button 0, confirm reports button 1; without a listener the dialog just closes
            cancel.setOnClickListener {
                if (cancelListener != null) {
                    // With a listener set, the dialog stays open unless that listener dismisses
                    // it; `!!` is needed because the field is a mutable var.
                    cancelListener!!.onClick(dialog, 0)
                }
                if (cancelListener == null) {
                    dialog.dismiss()
                }
            }
            confirm.setOnClickListener {
                if (confirmListener != null) {
                    confirmListener!!.onClick(dialog, 1)
                }
                if (confirmListener == null) {
                    dialog.dismiss()
                }
            }
            return dialog
        }
    }
}
