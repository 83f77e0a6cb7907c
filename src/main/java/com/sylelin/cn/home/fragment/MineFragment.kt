/*
 * Shows the "mine" tab: a personal-info header above a list of function entries. afterInit
 * registers for event-bus events, wires up the list and the header click, then fills everything
 * through refreshUserInfo. The same refresh runs again when a matching string event arrives, and
 * onDestroy unregisters. Login state from LoginInfoControl decides which header layout is visible
 * and where a tap on the header leads.
 */
package com.sylelin.cn.home.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.sylelin.cn.home.adapter.MineFunctionAdapter
import com.sylelin.cn.home.bean.MineFunctionBean
import com.sylelin.cn.databinding.FragmentMineBinding
import com.sylelin.cn.home.click
import com.sylelin.cn.home.createMineFunctionData
import com.sylelin.cn.login.LoginInfoControl
import com.sylelin.cn.login.UserDetailsControl
import com.sylelin.cn.login.ui.LoginActivity
import com.sylelin.cn.personal.PersonalActivity
import com.sylelin.ktxbase.base.BaseLazyFragment
import com.sylelin.ktxbase.extension.eventRegister
import com.sylelin.ktxbase.extension.eventUnRegister
import com.sylelin.ktxbase.extension.gone
import com.sylelin.ktxbase.extension.loadCircle
import com.sylelin.ktxbase.extension.setGone
import com.sylelin.ktxbase.extension.visible
import com.sylelin.ktxbase.weight.WrapContentLinearLayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  我的Fragment
 */
class MineFragment : BaseLazyFragment<FragmentMineBinding>(), View.OnClickListener {

    companion object {

        /**
         * 获取实例
         */
        fun newInstance(): Fragment {
            return MineFragment()
        }
    }

    /**
     * Created on first access in initRv, so every later refresh reuses this same adapter instance.
     */
    private val mineFunctionAdapter by lazy { MineFunctionAdapter() }

    override fun createObserver() {
    }

    override fun afterInit() {
        // Registered before the first refresh so that string events posted from here until
        // onDestroy reach stringEvent.
        eventRegister(this)
        initRv()
        binding.minePersonalMsg.setOnClickListener(this)
        refreshUserInfo()
    }

    private fun initRv() {
        binding.mineFunction.layoutManager = WrapContentLinearLayoutManager(mContext)
        binding.mineFunction.adapter = mineFunctionAdapter

        // Each item is cast back to MineFunctionBean and passed, with the fragment context, to the
        // shared click helper.
        mineFunctionAdapter.setOnItemClickListener { adapter, view, position ->
            click(adapter.data[position] as MineFunctionBean,mContext)
        }
        mineFunctionAdapter.setNewInstance(createMineFunctionData())
    }

    private fun refreshUserInfo() {
        // Rebuilds the list on every refresh, so the entries follow whatever
        // createMineFunctionData returns at that moment.
        mineFunctionAdapter.setNewInstance(createMineFunctionData())
        with(binding) {
            mineAvatar.loadCircle(UserDetailsControl.getUserAvatar())
            if (!LoginInfoControl.isLogin()) {
                mineInfoLayout.gone()
                noLogin.visible()
            } else {
                mineInfoLayout.visible()
                noLogin.gone()
                mineFill.setGone(UserDetailsControl.isFullUserInfo())
                // An empty user name falls back to the profile-completion prompt rather than
                // leaving the label blank.
                mineName.text = (if (UserDetailsControl.getUserName().isNotEmpty())
                    UserDetailsControl.getUserName() else "完善个人资料")
            }
        }
    }

    /**
     * Runs on the main thread because it updates views; every other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stringEvent(event: String) {
        if (event == "updateUserMineInfo" || event == "userLogoutEvent")
            refreshUserInfo()
    }

    override fun onClick(v: View?) {
        // Logged-out users go to the login screen and logged-in users go to the personal page.
        if (v == binding.minePersonalMsg) {
            if (!LoginInfoControl.isLogin()) {
                LoginActivity.openActivity(mContext, 1)
            } else {
                PersonalActivity.openActivity(mContext)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventUnRegister(this)
    }


}
