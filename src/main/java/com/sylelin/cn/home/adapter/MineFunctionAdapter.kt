/*
 * Binds each MineFunctionBean to one row of a quick-adapter list, filling the title text and icon
 * resource. It also sets the divider line's visibility from whether the item is the last entry in
 * data.
 */
package com.sylelin.cn.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelin.cn.R
import com.sylelin.cn.home.bean.MineFunctionBean
import com.sylelin.ktxbase.extension.setGone
import android.view.View

class MineFunctionAdapter : BaseQuickAdapter<MineFunctionBean, BaseViewHolder>(R.layout.mine_function_item) {
    override fun convert(holder: BaseViewHolder, item: MineFunctionBean) {
        holder.setText(R.id.mine_function_title, item.title)
        // The argument is true only for the final row. For example, with 4 items, only the item at
        // position 3 passes true.
        holder.getView<View>(R.id.mine_function_line).setGone(getItemPosition(item) == data.size - 1)
        holder.getView<ImageView>(R.id.mine_function_icon).setImageResource(item.drawableId)
    }
}
