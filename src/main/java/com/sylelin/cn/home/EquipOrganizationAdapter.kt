/*
 * List adapter that binds organizations into rows, each with a title, a check mark and a divider
 * line.
 */
package com.sylelin.cn.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelin.cn.R
import com.sylelin.cn.organize.OrganizationBean
import com.sylelin.ktxbase.extension.setGone

class EquipOrganizationAdapter : BaseQuickAdapter<OrganizationBean, BaseViewHolder>(R.layout.pop_equip_item, null) {

    /**
     * Runs for each bound row. The divider test compares getItemPosition, an index lookup in data,
     * with size - 1, so with 3 items only index 2 matches.
     */
    override fun convert(holder: BaseViewHolder, item: OrganizationBean) {
        val imageView = holder.getView<ImageView>(R.id.equip_item_check)
        val textView = holder.getView<TextView>(R.id.equip_item_title)
        val line = holder.getView<View>(R.id.equip_item_line)
        textView.text = item.oName
        // The check view's selected state mirrors isSelect, and it is reset on every bind.
        imageView.isSelected = item.isSelect
        // hide the divider under the last item
        line.setGone(getItemPosition(item) == data.size - 1)
    }
}
