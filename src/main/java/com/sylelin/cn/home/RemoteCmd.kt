/*
 * Produces the text sent for remote commands: a random command id, a six-digit code tied to a hash
 * and the current 10-minute window, and semicolon-separated command strings. A null guId is
 * written into these strings as the text null.
 */
package com.sylelin.cn.home

import com.sylelin.cn.login.md5
import java.util.UUID

/**
 * 每条远程命令的唯一 id，命令与状态轮询都用它
 */
fun getConnectUUID(): String = UUID.randomUUID().toString()

/**
 * 伙伴验证码（对方电脑显示、用户输入的那个）：md5(hash + 当前10分钟时段序号) 的前8位十六进制
 * 转成数字后取末6位，不足补0。同一 hash 在同一个10分钟时段内得到同一验证码。
 */
fun getPwdByTimeAndHash(hash: String): String {
    val window = System.currentTimeMillis() / (10 * 60 * 1000)
    val value = md5(hash + window).substring(0, 8).toLong(16) % 1_000_000
    // Example: leading hex 00000fff gives 4095, which is padded to 004095.
    return value.toString().padStart(6, '0')
}

/** 远程观看/控制：207;guid=<guId> */
fun get207Cmd(guId: String?): String = "207;guid=$guId"

/** 重启或关机：107;guid=<guId>;restart=1（重启）或 restart=0（关机） */
fun get107Cmd(guId: String?, restart: Boolean): String =
    "107;guid=$guId;restart=${if (restart) 1 else 0}"

/** 屏幕截图：104;guid=<guId> */
fun get104Cmd(guId: String?): String = "104;guid=$guId"
