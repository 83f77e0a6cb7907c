/*
 * Shows a string passed in the launching Intent in a text view and pops a toast when that view is
 * tapped; openActivity builds that Intent.
 */
package com.sylelin.cn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sylelin.cn.databinding.ActivityTest2Binding
import com.sylelin.ktxbase.base.BaseActivity
import com.sylelin.ktxbase.extension.extraDelegate
import com.sylelin.ktxbase.extension.showToast

class TestActivity2 : BaseActivity<ActivityTest2Binding>() {

    companion object {
        const val CONTENT = "content"
        /**
         * Puts a fixed string under CONTENT, so the delegate below finds a value when launched
         * this way.
         */
        fun openActivity(context: Context) {
            val intent = Intent(context, TestActivity2::class.java)
            intent.putExtra(CONTENT, "我我我的测试")
            context.startActivity(intent)
        }
    }

    /**
     * Falls back to an empty string when the extra is absent.
     */
    private val content: String by extraDelegate(CONTENT, "")

    override fun afterInit(savedInstanceState: Bundle?) {
        binding.tvMain2.text = content
        binding.tvMain2.setOnClickListener {
            "哈哈哈".showToast()
        }
    }

    override fun createObserver() {

    }
}
