/*
 * Lazy-loading fragment created through newInstance, which stores an integer flag in its
 * arguments; on init it sets fixed text on a view and attaches click listeners with empty bodies.
 */
package com.sylelin.cn

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.sylelin.cn.databinding.FragmentTestBinding
import com.sylelin.ktxbase.base.BaseLazyFragment

class TestLazyFragment : BaseLazyFragment<FragmentTestBinding>() {

    companion object {
        fun newInstance(flag: Int): Fragment {
            val fragment = TestLazyFragment()
            val bundle = Bundle()
            // The flag goes into the arguments Bundle, so the system can restore it when it
            // re-creates the fragment.
            bundle.putInt("aaa", flag)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun afterInit() {
        binding.tvTest.text = "我在测试"
        binding.tvTest.setOnClickListener {
        }
        binding.btnTest.setOnClickListener {

        }
    }

    override fun createObserver() {

    }
}
