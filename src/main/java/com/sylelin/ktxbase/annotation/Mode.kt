/*
 * Status bar styles that BaseActivity maps onto setTranslucentStatus flags.
 */
package com.sylelin.ktxbase.annotation

/**
 * 模式：暗黑图片，白色图片，暗黑，白色
 */
enum class Mode {
    DARK_IMAGE,
    WHITE_IMAGE,
    DARK,
    WHITE
}
