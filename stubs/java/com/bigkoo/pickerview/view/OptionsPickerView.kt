// Stand-in for com.bigkoo.pickerview's OptionsPickerView: a panel of three linked lists (the second follows the first's
// selection, the third the second's) shown over the parent view; 确定 tells the listener the three positions.
package com.bigkoo.pickerview.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.core.app.ActivityCompat.requireViewById
import com.bigkoo.pickerview.builder.OptionsPickerBuilder

class OptionsPickerView<T>(private val builder: OptionsPickerBuilder) {
    private val context = builder.context
    private val dp = context.resources.displayMetrics.density
    private var items1: List<T> = emptyList()
    private var items2: List<List<T>> = emptyList()
    private var items3: List<List<List<T>>> = emptyList()
    private val selected = IntArray(3)
    private val columns = List(3) { Column(it) }
    private val root = FrameLayout(context)

    init {
        val header = LinearLayout(context).apply {
            addView(button("取消", builder.noColor, "cancel") { dismiss() })
            addView(TextView(context).apply {
                text = builder.title
                gravity = Gravity.CENTER
                setTextColor(Color.BLACK)
                textSize = 16f
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            addView(button("确定", builder.okColor, "submit") {
                builder.listener.onOptionsSelect(selected[0], selected[1], selected[2], it)
                dismiss()
            })
        }
        val lists = LinearLayout(context)
        columns.forEach { column ->
            column.list = ListView(context).apply {
                tag = "options${column.level + 1}"
                adapter = column
                divider = ColorDrawable(builder.lineColor)
                dividerHeight = 1
                setOnItemClickListener { _, _, position, _ -> select(column.level, position) }
            }
            lists.addView(column.list, LinearLayout.LayoutParams(0, (220 * dp).toInt(), 1f))
        }
        val panel = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            isClickable = true
            addView(header, ViewGroup.LayoutParams.MATCH_PARENT, (48 * dp).toInt())
            addView(lists)
        }
        root.setBackgroundColor(0x66000000)
        root.setOnClickListener { dismiss() }
        root.addView(panel, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun setPicker(options1: List<T>, options2: List<List<T>>, options3: List<List<List<T>>>) {
        items1 = options1
        items2 = options2
        items3 = options3
        select(0, 0)
    }

    fun show() {
        if (root.parent != null) return
        val parent = builder.parent ?: requireViewById<ViewGroup>(context as Activity, android.R.id.content)
        parent.addView(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun dismiss() {
        (root.parent as? ViewGroup)?.removeView(root)
    }

    /** Selects a position in one list; the lists after it start again at their first item. */
    private fun select(level: Int, position: Int) {
        selected[level] = position
        for (i in level + 1 until 3) {
            selected[i] = 0
            columns[i].list.setSelection(0)
        }
        columns[0].items = items1
        columns[1].items = items2.getOrNull(selected[0]).orEmpty()
        columns[2].items = items3.getOrNull(selected[0])?.getOrNull(selected[1]).orEmpty()
        columns.forEach { it.notifyDataSetChanged() }
    }

    private fun button(text: String, color: Int, tag: String, click: (View) -> Unit) = TextView(context).apply {
        this.text = text
        this.tag = tag
        gravity = Gravity.CENTER
        setTextColor(color)
        textSize = 16f
        setPadding((16 * dp).toInt(), 0, (16 * dp).toInt(), 0)
        setOnClickListener(click)
    }

    private inner class Column(val level: Int) : BaseAdapter() {
        var items: List<T> = emptyList()
        lateinit var list: ListView

        override fun getCount() = items.size

        override fun getItem(position: Int) = items[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView as? TextView ?: TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = builder.contentSize.toFloat()
                setPadding(0, (8 * dp).toInt(), 0, (8 * dp).toInt())
            }
            view.text = items[position].toString()
            view.setTextColor(if (position == selected[level]) builder.centerColor else Color.GRAY)
            return view
        }
    }
}
