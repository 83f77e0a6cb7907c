/*
 * Top-level helpers for the login flow: navigation to the main page or back to login, input checks
 * that show a toast and report failure, and MD5-based password hashing. Each navigation call opens
 * the next page first, then trims the activity stack 500 ms later on the UI thread. logout clears
 * the user details and the login info before reopening the login page.
 */
package com.sylelin.cn.login

import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.sylelin.cn.home.activity.MainActivity
import com.sylelin.cn.login.ui.LoginActivity
import com.sylelin.ktxbase.extension.isMobileNO
import com.sylelin.ktxbase.extension.isRightPwd
import com.sylelin.ktxbase.extension.showToast
import com.sylelin.ktxbase.utils.ActivityUtils
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 登录入口
 */
fun login2home(context: Context) {
    MainActivity.openActivity(context) // 打开主页面
    // The delay lets MainActivity start before finishOtherActivities runs with it as the class to
    // keep.
    ThreadUtils.runOnUiThreadDelayed({ // 延时关闭
        ActivityUtils.finishOtherActivities(MainActivity::class.java)
    }, 500)
}

/**
 * 关闭所有登录页面
 */
private fun finishAllLoginActivity() {
    ActivityUtils.finishActivities(LoginActivity::class.java)
}

/**
 * 退出登录
 */
fun logout() {
    UserDetailsControl.clearUserInfo()
    LoginInfoControl.clearUserInfo()
    // 关闭所有页面，并重新打开登陆页面
    LoginActivity.openActivity(ActivityUtils.getTopActivity(), 1)
    ThreadUtils.runOnUiThreadDelayed({ // 延时关闭
        ActivityUtils.finishOtherActivities(MainActivity::class.java, LoginActivity::class.java)
    }, 500)

}

/**
 * 登陆方式TITLE组
 */
fun loginWayTitleData() = mutableListOf<String>().apply {
    add("账号登录")
    add("验证码登录")
}


/**
 *  MD5加密
 */
fun md5(text: String): String {
    var result = ""
    try {
        val md = MessageDigest.getInstance("MD5")
        val bytes = md.digest(text.toByteArray())
        val sb = StringBuffer()
        for (b in bytes) {
            // Masking with 0xff turns a signed byte into 0..255, and a value below 16 yields one
            // digit. For example, 0x0A gives "a", which is padded to "0a" and later uppercased to
            // "0A", so the result is always 32 characters.
            var temp = Integer.toHexString(b.toInt() and 0xff)
            if (temp.length < 2) {
                temp = "0$temp"
            }
            sb.append(temp)
        }
        result = sb.toString().uppercase()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    return result
}

/** 扩展写法的 md5(text)，JVM 名避开上面的 md5 */
@JvmName("md5Of")
fun String.md5(): String = md5(this)

/**
 * 检测用户的手机号码。
 * return :true 对空或者格式错误。 false ： 正确，
 */
fun String?.checkPhone(): Boolean {
    // Returns true when the input is unusable, so callers stop on true. Null returns true with no
    // toast, while empty or non-mobile input shows a toast first.
    this?.let {
        if (it.isEmpty()) {
            "请输入手机号".showToast()
            return true
        }
        if (!it.isMobileNO()) {
            "请输入正确的手机号".showToast()
            return true
        }
    } ?: return true
    return false
}

/**
 * 检测验证码
 */
fun String?.checkCode(): Boolean {
    this?.let {
        if (it.isEmpty()) {
            "请输入验证码".showToast()
            return true
        }
    } ?: return true
    return false
}

/**
 * 检测密码
 */
fun String?.checkPwd(): Boolean {
    this?.let {
        if (it.isEmpty()) {
            "请输入密码".showToast()
            return true
        }
        if (!it.isRightPwd()) {
            "请输入6-20位包含数字和字母的密码".showToast()
            return true
        }
    } ?: return true
    return false
}

/**
 * 检测密码2
 */
fun String?.checkPwd2(): Boolean {
    this?.let {
        if (it.isEmpty()) {
            "请再次输入密码".showToast()
            return true
        }
        if (!it.isRightPwd()) {
            "请输入6-20位包含数字和字母的密码".showToast()
            return true
        }
    } ?: return true
    return false
}

/**
 * 密码加密
 */
fun String?.encryptPassword(): String {
    return this?.let {
        // Each pass hashes the uppercase hex output of the previous pass, and null input gives the
        // empty string without any hashing.
        md5(md5(md5(it)))
    } ?: ""
}

/** 普通函数写法的各项检测与加密，同上面的扩展函数（JVM 名避开扩展函数） */
@JvmName("checkPhoneOf") fun checkPhone(phone: String?) = phone.checkPhone()
@JvmName("checkCodeOf") fun checkCode(code: String?) = code.checkCode()
@JvmName("checkPwdOf") fun checkPwd(pwd: String?) = pwd.checkPwd()
@JvmName("checkPwd2Of") fun checkPwd2(pwd: String?) = pwd.checkPwd2()
@JvmName("encryptPasswordOf") fun encryptPassword(pwd: String?) = pwd.encryptPassword()
