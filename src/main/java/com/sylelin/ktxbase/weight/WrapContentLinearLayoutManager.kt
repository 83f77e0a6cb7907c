/*
 * A LinearLayoutManager that catches IndexOutOfBoundsException from a layout pass and prints it,
 * so that pass ends quietly instead of crashing the app.
 */
package com.sylelin.ktxbase.weight

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 数据变化与布局不同步时 RecyclerView 会抛出 IndexOutOfBoundsException，这里捕获避免崩溃
 */
class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
