/*
 * Popup window with no behaviour of its own beyond BasePopWindow, bound to PopTestBinding.
 */
package com.sylelin.cn

import android.content.Context
import com.sylelin.cn.databinding.PopTestBinding
import com.sylelin.ktxbase.base.BasePopWindow

class TestBottomPop(context: Context) : BasePopWindow<PopTestBinding>(context) {

}
