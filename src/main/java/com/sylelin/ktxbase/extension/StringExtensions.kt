/*
 * String helpers for toasts, Base64 encoding, regex checks of email, mobile number and password
 * formats, and masking a phone number's middle digits.
 */
package com.sylelin.ktxbase.extension

import android.util.Base64
import com.blankj.utilcode.util.ToastUtils
import okio.ByteString.Companion.encode
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * String 的扩展函数
 */

/**
 * 显示Toast
 */
fun String?.showToast() {
    this?.run {
        ToastUtils.showShort(this)
    }
}

/** 普通函数写法的 msg.showToast() */
@JvmName("showToastOf")
fun showToast(msg: String?) = msg.showToast()

/**
 * 生成Base64
 */
fun String.toBase64(): String =
    this.encode()
        .base64()


/**
 * 解析Base64
 */
fun String.fromBase64(): String =
    String(Base64.decode(this, Base64.DEFAULT), Charsets.UTF_8)


fun String.isEmail(): Boolean {
    val pattern: Pattern =
        Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$")
    val matcher: Matcher = pattern.matcher(this)
    return matcher.matches()
}

fun String.isMobileNO(): Boolean {
    val pattern: Pattern =
        Pattern.compile("^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(18[0,1,2,3,5-9])|(17[0-9]))\\d{8}$")
    // Accepts 11 digits, a listed three-digit prefix followed by 8 more, e.g. 13812345678.
    val matcher: Matcher = pattern.matcher(this)
    return matcher.matches()
}

fun String.hidePhone(): String {
    return try {
        // E.g. 13812345678 becomes 138****5678; a string shorter than 11 characters throws here
        // and is returned unchanged.
        val t1 = this.substring(0, 3)
        val t2 = this.substring(7, 11)
        return "${t1}****$t2"
    } catch (e: Exception) {
        e.printStackTrace()
        this
    }
}

/*
 密码必须由至少2种信息组合而成，且长度6-20位
  1. 数字 0-9
  2. 大小写 a-z，A-Z
  3. 特殊符号除数字字母以外的
 */
fun String.isRightPwd(): Boolean {
    // The three lookaheads reject strings made only of digits, only of letters, or only of other
    // symbols; e.g. abc123 passes and abcdef fails.
    val regex = "^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{6,20}$"
    val matcher = Pattern.compile(regex).matcher(this)
    return matcher.matches()
}
