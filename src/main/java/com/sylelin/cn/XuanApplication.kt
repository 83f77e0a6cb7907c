/*
 * Application entry point that runs the base setup first, then WxObject.initWx.
 */
package com.sylelin.cn

import com.sylelin.cn.wxapi.WxObject
import com.sylelin.ktxbase.base.BaseApplication

class XuanApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        WxObject.initWx()
    }
}
