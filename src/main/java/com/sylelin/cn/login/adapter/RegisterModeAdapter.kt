/*
 * Binds each SceneBean to a register_mode_item row with its scene name and selection mark.
 */
package com.sylelin.cn.login.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelin.cn.R
import com.sylelin.cn.login.bean.SceneBean

class RegisterModeAdapter : BaseQuickAdapter<SceneBean, BaseViewHolder>(R.layout.register_mode_item) {

    override fun convert(holder: BaseViewHolder, item: SceneBean) {
        holder.setText(R.id.mode_name, item.scene)
        // This reflects item.isSelect only at bind time, so after changing the flag, notify the
        // adapter to redraw.
        holder.getView<ImageView>(R.id.mode_select).isSelected = item.isSelect
    }
}
