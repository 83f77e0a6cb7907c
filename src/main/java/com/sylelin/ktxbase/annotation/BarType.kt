package com.sylelin.ktxbase.annotation

/**
 * 状态栏样式，BaseActivity 在运行时读取
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BarType(val value: Mode)
