// Stand-in for com.bigkoo.pickerview's OnOptionsSelectListener: told the three chosen positions on confirm.
package com.bigkoo.pickerview.listener

import android.view.View

fun interface OnOptionsSelectListener {
    fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?)
}
