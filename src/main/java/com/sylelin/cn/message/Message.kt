/*
 * Turns an HTML string into plain text by collapsing each run of whitespace to one space, then
 * deleting every tag and trimming.
 */
package com.sylelin.cn.message

import android.text.Html

import java.util.regex.Matcher
import java.util.regex.Pattern

fun html2Text(html: String) = try {
    val regEx_space = "\\s+"
    val p_space: Pattern = Pattern.compile(regEx_space)
    val m_space: Matcher = p_space.matcher(html)
    var text = m_space.replaceAll(" ")
    val regEx_html = "<[^>]*>"
    val p_html: Pattern = Pattern.compile(regEx_html)
    val m_html: Matcher = p_html.matcher(text)
    text = m_html.replaceAll("")
    text.trim()
} catch (t: Throwable) {
    Html.fromHtml(html).toString()
}
