/*
 * Holds the account and password inputs of the password login form; getAccount returns the trimmed
 * account text and getAccountPwd reads the password from the password layout view.
 */
package com.sylelin.cn.login.fragment

import android.view.View
import com.sylelin.cn.databinding.FragmentLoginPwdBinding
import com.sylelin.ktxbase.base.BaseLazyFragment

class LoginPwdFragment : BaseLazyFragment<FragmentLoginPwdBinding>(), View.OnClickListener {

    override fun createObserver() {

    }

    override fun afterInit() {

    }

    /**账号*/
    fun getAccount():String{
        return binding.account.text.toString().trim()
    }

    /**获取密码*/
    fun getAccountPwd():String{
        return binding.loginPwdLayout.getPwd()
    }

    override fun onClick(p0: View?) {

    }
}
