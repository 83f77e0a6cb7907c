/*
 * Fills system_setting_item rows from SystemSettingBean items, showing title and content, hiding
 * the arrow on rows that cannot be changed and hiding the divider under the last row.
 */
package com.sylelin.cn.setting

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelin.cn.R
import com.sylelin.ktxbase.extension.setGone

class SystemSettingAdapter : BaseQuickAdapter<SystemSettingBean, BaseViewHolder>(
    R.layout.system_setting_item, null
) {

    override fun convert(holder: BaseViewHolder, item: SystemSettingBean) {
        val next = holder.getView<ImageView>(R.id.setting_item_next)
        val content = holder.getView<TextView>(R.id.setting_item_content)
        val title = holder.getView<TextView>(R.id.setting_item_title)
        val line = holder.getView<View>(R.id.setting_item_line)
        // A null content is shown as the text "null", because toString on a nullable value returns
        // that string.
        content.text = item.content.toString()
        next.setGone(!item.canModify)
        title.text = item.title
        // Compares the item's position with the last index: with three items, only position 2
        // hides its line.
        line.setGone(getItemPosition(item) == data.size - 1)
    }
}
