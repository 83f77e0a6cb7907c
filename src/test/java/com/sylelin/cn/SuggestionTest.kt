/*
 * Tests the feedback screen: type selection, the length counter, refusing blank text and a
 * submission whose type and text reach the server Base64-encoded. decode turns the fields the
 * server recorded back into text.
 */
package com.sylelin.cn

import android.view.View
import com.sylelin.cn.suggest.SuggestionActivity
import com.sylelin.cn.suggest.SuggestionAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Base64

class SuggestionTest : AppTestBase() {

    private fun decode(s: String?) = String(Base64.getDecoder().decode(s))

    /** Type + text sent Base64-encoded, then the success view */
    @Test
    fun feedbackSent() {
        loginSeed()
        val a = launch(SuggestionActivity::class.java)
        clickRow(a.binding.suggestionRv, 3)
        // The counter counts the surrounding spaces ("6/200"), but the text sent is trimmed.
        a.binding.suggestionEdit.setText(" 连接很慢 ")
        assertEquals("6/200", a.binding.suggestionLength.text.toString())
        a.binding.suggestionSubmit.performClick()
        waitFor("success view") { a.binding.suggestionSuccess.visibility == View.VISIBLE }
        assertEquals(View.GONE, a.binding.suggestionContent.visibility)
        val sent = server.feedback().single()
        // Row 3's type text is sent exactly as shown, leading spaces included.
        assertEquals("  出现的bug问题", decode(sent.problemType))
        assertEquals("连接很慢", decode(sent.details))
    }

    /** Blank text is refused with its toast; text stops at 200; the prompt row selects nothing */
    @Test
    fun blankRefusedAndLimits() {
        loginSeed()
        val a = launch(SuggestionActivity::class.java)
        a.binding.suggestionEdit.setText("   ")
        a.binding.suggestionSubmit.performClick()
        idle()
        assertEquals("请输入反馈内容", toast())
        assertTrue(server.feedback().isEmpty())

        // 250 characters are cut to 200, and the counter stops at "200/200".
        a.binding.suggestionEdit.setText("好".repeat(250))
        assertEquals(200, a.binding.suggestionEdit.text.length)
        assertEquals("200/200", a.binding.suggestionLength.text.toString())

        // Row 0 is a prompt that selects nothing, so after clicking rows 0 and 1 only row 1 of the
        // five is selected.
        clickRow(a.binding.suggestionRv, 0)
        clickRow(a.binding.suggestionRv, 1)
        val data = (a.binding.suggestionRv.adapter as SuggestionAdapter).data
        assertEquals(listOf(false, true, false, false, false), data.map { it.isSelect })
    }
}
