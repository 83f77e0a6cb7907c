/*
 * Holds the Application passed to init plus a debug flag; reading mApplication before init throws.
 */
package com.sylelin.ktxbase.global

import android.app.Application

object GlobalConfig {
    lateinit var mApplication: Application

    var isDebug:Boolean = false

    /**
     * 初始化 在application中初始化
     */
    fun init(application: Application){
        this.mApplication = application
    }
}
