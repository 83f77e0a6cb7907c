/*
 * Builds the five-entry function list for the personal page and dispatches a tap by category
 * number. Login is checked first for the categories that need it.
 */
package com.sylelin.cn.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.sylelin.cn.R
import com.sylelin.cn.define.CUSTOMER_NUMBER
import com.sylelin.cn.home.bean.MineFunctionBean
import com.sylelin.cn.login.LoginInfoControl
import com.sylelin.cn.login.ui.LoginActivity
import com.sylelin.cn.organize.MyOrganizationActivity
import com.sylelin.cn.setting.SystemSettingsActivity
import com.sylelin.cn.share.SharePop
import com.sylelin.cn.suggest.SuggestionActivity

/**
 * 我的页面功能列表，category 决定 click 中的动作
 */
fun createMineFunctionData(): MutableList<MineFunctionBean> = mutableListOf(
    MineFunctionBean(R.drawable.mine_organization_icon, "我的组织", 1),
    MineFunctionBean(R.drawable.mine_suggestion_icon, "意见反馈", 2),
    MineFunctionBean(R.drawable.mine_share_icon, "分享好友", 3),
    MineFunctionBean(R.drawable.mine_setting_icon, "系统设置", 4),
    MineFunctionBean(R.drawable.mine_phone_icon, "客服电话", 5)
)

/**
 * 组织、反馈、设置需要登录，未登录时打开登录页；分享和客服电话不需要
 */
fun click(bean: MineFunctionBean, context: Context) {
    // Example: category 2 while logged out opens LoginActivity and returns, so SuggestionActivity
    // is never reached. Category 3 skips this check.
    if (bean.category in intArrayOf(1, 2, 4) && !LoginInfoControl.isLogin()) {
        LoginActivity.openActivity(context, 1)
        return
    }
    // A category outside 1 to 5 matches no branch, so the tap does nothing.
    when (bean.category) {
        1 -> MyOrganizationActivity.openActivity(context)
        2 -> SuggestionActivity.openActivity(context)
        3 -> SharePop(context).show(SharePop::class.java)
        4 -> SystemSettingsActivity.openActivity(context)
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        5 -> context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$CUSTOMER_NUMBER")))
    }
}
