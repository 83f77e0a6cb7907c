/*
 * Bottom popup that shows the share options in a three-column grid. Tapping an option runs its
 * click action and then closes the popup, while the cancel button only closes it.
 */
package com.sylelin.cn.share

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.sylelin.cn.databinding.PopShareBinding
import com.sylelin.ktxbase.base.BaseBottomPop

/*
  描述  分享弹窗
*/
class SharePop(context: Context? = null) : BaseBottomPop<PopShareBinding>(context) {

    private val shareAdapter = ShareAdapter()

    override fun afterInit() {
        binding.shareCancel.setOnClickListener { dismissAllowingStateLoss() }
        initRv()
    }

    private fun initRv() {
        binding.shareRv.layoutManager = GridLayoutManager(mContext, 3)
        binding.shareRv.adapter = shareAdapter

        shareAdapter.setOnItemClickListener { _, _, i ->
            shareAdapter.data[i].click(mContext)
            dismissAllowingStateLoss()
        }

        // The list is supplied only after the layout manager, adapter and click listener are
        // attached.
        shareAdapter.setNewInstance(createShareData())
    }

}
