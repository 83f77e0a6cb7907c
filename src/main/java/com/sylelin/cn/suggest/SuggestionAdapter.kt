/*
 * Binds each SuggestionBean row: sets the title and marks the check icon as selected from
 * isSelect. It hides the check icon for rows that cannot be checked and hides the divider on the
 * last row.
 */
package com.sylelin.cn.suggest

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelin.cn.R
import com.sylelin.ktxbase.extension.setGone

class SuggestionAdapter: BaseQuickAdapter<SuggestionBean, BaseViewHolder>(R.layout.suggestion_item, null) {
    override fun convert(holder: BaseViewHolder, item: SuggestionBean) {
        val check=holder.getView<ImageView>(R.id.suggestion_check)
        val name=holder.getView<TextView>(R.id.suggestion_title)
        val line=holder.getView<View>(R.id.suggestion_line)
        name.text=item.title
        check.isSelected=item.isSelect
        val p=getItemPosition(item)
        line.setGone(p==data.size-1)
        check.setGone(!item.canCheck)
    }

}
