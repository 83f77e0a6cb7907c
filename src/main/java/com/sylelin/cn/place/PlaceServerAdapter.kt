/*
 * Binds each server bean to one list row, filling in the name, IP and MAC labels, a status marker
 * and an OS icon; the adapter also mixes in the library's load-more support.
 */
package com.sylelin.cn.place

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelin.cn.R
import com.sylelin.ktxbase.extension.setVisible

class PlaceServerAdapter(
) : BaseQuickAdapter<PlaceServerBean, BaseViewHolder>(layoutResId = R.layout.place_details_server_item), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PlaceServerBean) = holder.run {
        val title = getView<TextView>(R.id.details_server_item_title)
        val ip = getView<TextView>(R.id.details_server_item_ip)
        val mac = getView<TextView>(R.id.details_server_item_mac)
        val status = getView<View>(R.id.details_server_item_status)
        val icon = getView<ImageView>(R.id.system_icon)

        title.text = item.pcname
        ip.text = "IP:${item.lip}"
        mac.text = "MAC:${item.lmac}"
        // Passes true only when status equals "0"; null or any other value passes false.
        status.setVisible(item.status == "0")
        // isLinux is true only when ios parses as an integer above 100, so "101" picks the Linux
        // icon, while "100", null or "abc" pick the server icon.
        icon.setImageResource(if (item.isLinux)R.drawable.place_details_linux_icon else R.drawable.place_details_server_icon)
    }

}
