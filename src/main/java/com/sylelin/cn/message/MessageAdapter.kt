/*
 * Binds each MessageBean to a message_item row. A row shows the title, the noticeText passed
 * through html2Text (null becomes an empty string) and the creation time. LoadMoreModule gives the
 * adapter the load-more footer that the activity controls.
 */
package com.sylelin.cn.message

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelin.cn.R

class MessageAdapter :
    BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.message_item, null), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MessageBean) {
        holder.setText(R.id.message_item_title, item.title)
        holder.setText(R.id.message_item_desc, html2Text(item.noticeText ?: ""))
        holder.setText(R.id.message_item_time, item.createTime)
    }
}
