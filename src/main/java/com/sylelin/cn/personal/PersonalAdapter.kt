/*
 * Binds each PersonalBean to a personal_item row. Category 1 shows its content as a circular image
 * and hides the text. Every other category shows the content as text, with null drawn as empty.
 * The arrow is shown only when canModify is true.
 */
package com.sylelin.cn.personal

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelin.cn.R
import com.sylelin.ktxbase.extension.loadCircle
import com.sylelin.ktxbase.extension.setGone

class PersonalAdapter : BaseQuickAdapter<PersonalBean, BaseViewHolder>(R.layout.personal_item, null) {

    override fun convert(holder: BaseViewHolder, item: PersonalBean) {
        val url = holder.getView<ImageView>(R.id.personal_item_url)
        val next = holder.getView<ImageView>(R.id.personal_item_next)
        val content = holder.getView<TextView>(R.id.personal_item_content)
        val title = holder.getView<TextView>(R.id.personal_item_title)
        val line = holder.getView<View>(R.id.personal_item_line)
        when(item.category){
            1 ->{
                url.setGone(false)
                content.setGone(true)
                url.loadCircle(item.content)
            }
            else ->{
                url.setGone(true)
                content.setGone(false)
                content.text = item.content ?: ""
            }
        }
        next.setGone(!item.canModify)
        title.text = item.title
        // Hides the divider on the last row only. This is checked when a row is bound, so adding
        // rows does not redraw the divider of the former last row.
        line.setGone(getItemPosition(item) == data.size - 1)
    }
}
