/*
 * Pairs one welcome page's text with its drawable resource id.
 */
package com.sylelin.cn.splash.bean

import androidx.annotation.DrawableRes

data class WelcomeData(val text: String, @DrawableRes val drawableId: Int)
