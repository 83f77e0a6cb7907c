/*
 * Binds each OrganizationBean to one organize_item row, filling in the title, contact, phone, an
 * ID label and a description.
 */
package com.sylelin.cn.organize

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelin.cn.R

class OrganizationAdapter: BaseQuickAdapter<OrganizationBean, BaseViewHolder>(R.layout.organize_item) {
    override fun convert(holder: BaseViewHolder, item: OrganizationBean) {
        holder.setText(R.id.organize_item_title, item.oName)
        holder.setText(R.id.organize_item_name, item.oContact)
        holder.setText(R.id.organize_item_phone, item.oPhone)
        // A null oid is shown as the text "ID: null".
        holder.setText(R.id.organize_item_id, "ID: ${item.oid}")
        // When oDuty is null or empty, a fixed placeholder text is shown instead.
        holder.setText(R.id.organize_item_desc, if (!item.oDuty.isNullOrEmpty()) item.oDuty else "暂无描述")
    }
}
