/*
 * Removes emoji and related code points from text as it is typed or pasted. filter walks the
 * inserted range by code point, so both halves of a surrogate pair are kept or dropped together.
 * It returns null when nothing was removed, so the edit goes in unchanged with its spans.
 */
package com.sylelin.ktxbase.weight

import android.text.InputFilter
import android.text.Spanned

/**
 * 过滤表情符号的输入过滤器
 */
class EmojiInputFilter : InputFilter {

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        // Example: inserting "a😀" spans 3 chars; only "a" is kept, and since 1 differs from 3, "a"
        // replaces the insertion.
        val sb = StringBuilder()
        var i = start
        while (i < end) {
            val codePoint = Character.codePointAt(source, i)
            if (!isEmoji(codePoint)) sb.appendCodePoint(codePoint)
            // charCount is 2 for code points above U+FFFF, so the loop steps over the whole pair.
            i += Character.charCount(codePoint)
        }
        // 没有表情时返回 null，保留原输入
        return if (sb.length == end - start) null else sb.toString()
    }

    /**
     * Besides pictographs it drops the zero-width joiner, the variation selectors and the keycap
     * combiner, so what remains of an emoji sequence is stripped as well.
     */
    private fun isEmoji(codePoint: Int): Boolean =
        codePoint in 0x1F000..0x1FAFF || // 表情、符号
                codePoint in 0x2600..0x27BF || // 杂项符号、装饰符号
                codePoint in 0x2300..0x23FF || // 杂项技术符号
                codePoint in 0x2B00..0x2BFF || // 箭头、星形等
                codePoint in 0xFE00..0xFE0F || // 变体选择符
                codePoint == 0x200D || codePoint == 0x20E3 // 连接符、组合键帽
}
