/*
 * Loads areas.json from assets and parses it into a list of top-level records, each nesting
 * CCodePO entries.
 */
package com.sylelin.cn.address

import android.content.Context
import com.sylelin.ktxbase.utils.JsonUtil
import java.io.BufferedReader
import java.io.InputStreamReader

fun getAddressList(context: Context): List<PCACodePO> {
    val stringBuilder = StringBuilder()
    val bf = BufferedReader(
        InputStreamReader(
            context.assets.open("areas.json")
        )
    )
    // Only the first line is read, so the whole JSON must sit on one line.
    bf.use {
        stringBuilder.append(it.readLine())
    }
    bf.close()
    return JsonUtil.json2List(stringBuilder.toString(), PCACodePO::class.java)
}
