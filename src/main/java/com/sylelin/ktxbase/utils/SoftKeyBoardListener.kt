/*
 * Detects the soft keyboard by watching the window's visible frame height on every global layout
 * pass. The first pass records a baseline. Later passes report only drops or rises of more than
 * 200px, and then move the baseline to the new height. Changes of 200px or less are ignored and
 * leave the baseline where it was.
 */
package com.sylelin.ktxbase.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View

/**
 * 软键盘弹出/收起监听：比较根布局可见高度的变化
 */
class SoftKeyBoardListener(activity: Activity) {
    private val rootView: View = activity.window.decorView
    private var rootViewVisibleHeight = 0
    private var listener: OnSoftKeyBoardChangeListener? = null

    init {
        // The layout listener stays registered on the view tree and holds this instance, which is
        // how the object made in setListener keeps working without another reference.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            // Zero means nothing has been measured yet, so the first pass only records the height.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            if (rootViewVisibleHeight == visibleHeight) return@addOnGlobalLayoutListener
            // 可见高度变小超过200px视为键盘弹出，变大超过200px视为键盘收起
            if (rootViewVisibleHeight - visibleHeight > 200) {
                // Example: with a baseline of 1920 and a visible height of 1100, this reports
                // keyBoardShow(820) and makes 1100 the baseline; a later 1920 reports
                // keyBoardHide(820).
                listener?.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                rootViewVisibleHeight = visibleHeight
            } else if (visibleHeight - rootViewVisibleHeight > 200) {
                listener?.keyBoardHide(visibleHeight - rootViewVisibleHeight)
                rootViewVisibleHeight = visibleHeight
            }
        }
    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    companion object {
        fun setListener(activity: Activity, listener: OnSoftKeyBoardChangeListener) {
            // Each call registers another layout listener on the activity's decor view, so calling
            // it twice gives two callbacks per change.
            SoftKeyBoardListener(activity).listener = listener
        }
    }
}
