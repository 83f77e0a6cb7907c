/*
 * Adapter that inflates place_operate_item for each PlaceOperateBean. convert writes only the item
 * title into place_operate_item_title, and no click handling is attached here.
 */
package com.sylelin.cn.place

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelin.cn.R

/**
 * 设备操作宫格，数据来自 createOperateData
 */
class PlaceOperateAdapter : BaseQuickAdapter<PlaceOperateBean, BaseViewHolder>(R.layout.place_operate_item) {
    override fun convert(holder: BaseViewHolder, item: PlaceOperateBean) {
        holder.setText(R.id.place_operate_item_title, item.title)
    }
}
