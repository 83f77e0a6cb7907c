/*
 * Binds each ShareBean to a pop_share_item cell, setting its title text and icon drawable. It
 * starts with no data and is filled later through setNewInstance.
 */
package com.sylelin.cn.share

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelin.cn.R

class ShareAdapter(): BaseQuickAdapter<ShareBean, BaseViewHolder>(R.layout.pop_share_item,null) {

    override fun convert(holder: BaseViewHolder, item: ShareBean) {
        val ivIcon: ImageView = holder.getView(R.id.share_item_icon)
        val tvText = holder.getView<TextView>(R.id.share_item_title)
        tvText.text = item.title
        ivIcon.setImageResource(item.drawableId)
    }


}
