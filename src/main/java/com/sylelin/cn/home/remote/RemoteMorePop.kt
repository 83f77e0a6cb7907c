/*
 * Popup that lists remote hash entries. Tapping an entry passes its RemoteHashBean to the optional
 * listener and then closes the popup.
 */
package com.sylelin.cn.home.remote

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelin.cn.R
import com.sylelin.cn.databinding.PopRemoteMoreBinding
import com.sylelin.cn.home.RemoteHashBean
import com.sylelin.ktxbase.base.BasePopWindow
import com.sylelin.ktxbase.extension.setGone
import com.sylelin.ktxbase.weight.WrapContentLinearLayoutManager

class RemoteMorePop(context : Context, remoteList : List<RemoteHashBean>
, val onHashListener: OnHashListener?) :
        BasePopWindow<PopRemoteMoreBinding>(context,true) {

    init {
        val adapter = RemoteMoreAdapter()
        binding.remoteHashRv.layoutManager = WrapContentLinearLayoutManager(mContext)
        binding.remoteHashRv.adapter = adapter
        // The adapter gets a mutable copy of the list, not the caller's list itself.
        adapter.setNewInstance(remoteList.toMutableList())
        adapter.setOnItemClickListener { adapter, _, position ->
            onHashListener?.select(adapter.data[position] as RemoteHashBean)
            dismiss()
        }
    }

    companion object {
        class RemoteMoreAdapter : BaseQuickAdapter<RemoteHashBean, BaseViewHolder>(R.layout.remote_more_item,null) {
            override fun convert(holder: BaseViewHolder, item: RemoteHashBean) {
                val title = holder.getView<TextView>(R.id.remote_item_title)
                val line = holder.getView<View>(R.id.remote_item_line)
                title.text = item.hash
                // The divider's gone state is set from whether this item is the last one; with
                // three items, only position 2 equals data.size - 1.
                line.setGone(getItemPosition(item) == data.size -1)
            }
        }
    }

    /**
     * The caller implements this to receive the chosen entry.
     */
    interface OnHashListener {
        fun select(bean : RemoteHashBean)
    }

}
