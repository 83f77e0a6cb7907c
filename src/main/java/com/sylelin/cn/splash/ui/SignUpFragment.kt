/*
 * Last page of the welcome pager, offering login, registration, or going straight to the home
 * screen through login2home. All three text views share one click listener that switches on the
 * view id. The login and register screens are both opened with the value 1.
 */
package com.sylelin.cn.splash.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.sylelin.cn.R
import com.sylelin.cn.databinding.ActivitySignUpBinding
import com.sylelin.cn.login.login2home
import com.sylelin.cn.login.ui.LoginActivity
import com.sylelin.cn.login.ui.RegisterActivity
import com.sylelin.ktxbase.base.BaseLazyFragment
import com.sylelin.ktxbase.extension.ExtraDelegate

class SignUpFragment : BaseLazyFragment<ActivitySignUpBinding>(), View.OnClickListener {
    /**
     * The key literal matches WelComeActivity.WELCOME_FLAG, which newInstance writes under. If one
     * is renamed without the other, this reads the default 0.
     */
    private val flag: Int by ExtraDelegate("welcome_flag", 0)

    override fun afterInit(){
      binding.tvRegister.setOnClickListener(this)
      binding.tvLogin.setOnClickListener(this)
      binding.tvLook.setOnClickListener(this)
    }

  override fun onClick(v: View?) {
    // A null view, or any id other than the three registered, matches no branch.
    when(v?.id){
      R.id.tv_login->{
        LoginActivity.openActivity(mContext, 1)
      }
      R.id.tv_register->{
        RegisterActivity.openActivity(mContext, 1)

      }
      R.id.tv_look->{
        login2home(mContext)
      }

    }
  }

  override fun createObserver() {

    }

    companion object {
        /**
         * Keeping flag in the arguments bundle lets it survive fragment recreation and be read
         * through the delegate above.
         */
        fun newInstance(flag: Int): Fragment{
            val fragment = SignUpFragment()
            val bundle = Bundle()
            bundle.putInt(WelComeActivity.WELCOME_FLAG, flag)
            fragment.arguments = bundle
            return fragment
        }
    }
}
