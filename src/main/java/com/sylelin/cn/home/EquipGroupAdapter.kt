/*
 * Binds each EquipGroupPlaceBean to an equip_group_item row, filling the place name, pid, online
 * and total device counts and WAN IP. It shows the address line only when an address exists.
 */
package com.sylelin.cn.home

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelin.cn.R
import com.sylelin.ktxbase.extension.setGone

class EquipGroupAdapter : BaseQuickAdapter<EquipGroupPlaceBean, BaseViewHolder>(
    R.layout.equip_group_item,
    null
) {

    override fun convert(holder: BaseViewHolder, item: EquipGroupPlaceBean) {
        val title = holder.getView<TextView>(R.id.equip_group_item_title)
        val desc = holder.getView<TextView>(R.id.equip_group_item_desc)
        val equip = holder.getView<TextView>(R.id.equip_group_item_equip)
        val ip = holder.getView<TextView>(R.id.equip_group_item_ip)
        val address = holder.getView<TextView>(R.id.equip_group_item_address)
        title.text = item.placeName
        //描述
        desc.text = item.pid
        //设备
        equip.text = "设备" + item.onlineCount + "/" + item.deviceCount

        //IP
        ip.text = "IP:" + item.wanip


        // Null and empty addresses both hide the view. setGone(false) is still needed on the other
        // path because a recycled holder may have been hidden for an earlier item.
        val addressText = item.address
        if (addressText == null) {
            address.setGone(true)
        } else {
            if (addressText.isEmpty()) {
                address.setGone(true)
            } else {
                address.setGone(false)
                address.text = "地址：$addressText"
            }
        }
    }
}
