/*
 * Subclasses that override onCreate must call super first, so GlobalConfig.mApplication and the
 * blankj utilities are ready before their own code runs.
 */
package com.sylelin.ktxbase.base

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.sylelin.ktxbase.global.GlobalConfig

/**
 * 基类Application：初始化全局配置和工具类（这里没有自动初始化，全部在此手动完成）
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        GlobalConfig.init(this)
        // blankj 工具类（SPUtils、ToastUtils、ActivityUtils 等）需要的 Application
        Utils.init(this)
    }
}
