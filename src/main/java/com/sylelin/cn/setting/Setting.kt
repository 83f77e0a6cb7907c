/*
 * Builds the rows of the system settings screen in a fixed order: phone, WeChat binding, password,
 * cache size and about. The phone number and binding state are read from UserDetailsControl when
 * this runs, so the list shows them as of the last build.
 */
package com.sylelin.cn.setting

import com.sylelin.cn.login.UserDetailsControl
import com.sylelin.ktxbase.extension.getTotalCacheSize
import com.sylelin.ktxbase.global.GlobalConfig

fun createSystemSettingData(): MutableList<SystemSettingBean> {
    val data = ArrayList<SystemSettingBean>()
    data.apply {
        add(SystemSettingBean("手机号", UserDetailsControl.getUserPhone(), false, 1))
        add(SystemSettingBean(
            "微信",
            if (UserDetailsControl.isBindWx()) "已绑定" else "未绑定",
            true,
            2
        ))
        // The last argument runs from 1 to 5 in row order; only the phone row passes false as its
        // third argument.
        add(SystemSettingBean("密码", "修改密码", true, 3))
        // Cache size is read each time this list is built, so rebuild it after clearing to show
        // the new size.
        add(SystemSettingBean("清除缓存", getTotalCacheSize(GlobalConfig.mApplication), true, 4))
        add(SystemSettingBean("关于我们", "", true, 5))
    }
    return data
}
