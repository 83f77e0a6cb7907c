/*
 * Shows one welcome page's text and image. Both are read from the arguments that newInstance
 * writes under WELCOME_TEXT and WELCOME_ICON.
 */
package com.sylelin.cn.splash.ui

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.sylelin.cn.databinding.FragmentWelcomeBinding
import com.sylelin.ktxbase.base.BaseLazyFragment
import com.sylelin.ktxbase.extension.ExtraDelegate

class WelcomeFragment : BaseLazyFragment<FragmentWelcomeBinding>() {

    private val text: String by ExtraDelegate(WELCOME_TEXT,"")
    /**
     * Read through the same key newInstance writes, with -1 as the delegate fallback when the
     * argument is missing.
     */
    private val iconId:Int by ExtraDelegate(WELCOME_ICON,-1)
    override fun afterInit() {
        binding.welcomeItemText.text = text
        binding.welcomeItemIcon.setImageResource(iconId)
    }

    override fun createObserver() {

    }

    companion object {

        const val WELCOME_TEXT = "welcome_text"
        const val WELCOME_ICON = "welcome_icon"

        /**
         * Storing the values in arguments rather than fields lets the system recreate the fragment
         * with the same content.
         */
        fun newInstance(text: String, @DrawableRes drawableId:Int): Fragment =
            WelcomeFragment().apply {
                arguments = Bundle().apply {
                    putString(WELCOME_TEXT,text)
                    putInt(WELCOME_ICON,drawableId)
                }
            }
    }
}
