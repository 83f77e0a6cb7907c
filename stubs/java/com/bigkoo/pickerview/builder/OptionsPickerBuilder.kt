// Stand-in for com.bigkoo.pickerview's OptionsPickerBuilder: collects the picker's texts, colours and parent view.
package com.bigkoo.pickerview.builder

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

class OptionsPickerBuilder(internal val context: Context, internal val listener: OnOptionsSelectListener) {
    internal var title = ""
    internal var centerColor = Color.BLACK
    internal var contentSize = 18
    internal var lineColor = Color.LTGRAY
    internal var okColor = Color.BLACK
    internal var noColor = Color.BLACK
    internal var parent: ViewGroup? = null

    fun setTitleText(text: String) = apply { title = text }

    /** Colour of the selected item of each list. */
    fun setTextColorCenter(color: Int) = apply { centerColor = color }

    /** Item text size in sp. */
    fun setContentTextSize(size: Int) = apply { contentSize = size }

    fun setDividerColor(color: Int) = apply { lineColor = color }

    fun setSubmitColor(color: Int) = apply { okColor = color }

    fun setCancelColor(color: Int) = apply { noColor = color }

    /** The view the picker is shown in; without one, the activity's content view. */
    fun setDecorView(decorView: ViewGroup?) = apply { parent = decorView }

    fun <T> build() = OptionsPickerView<T>(this)
}
