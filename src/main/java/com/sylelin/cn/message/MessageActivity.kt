/*
 * Shows a paged message list with pull-to-refresh and load-more, and opens a detail screen when a
 * row is tapped. Pages are requested through MessageModel using the shared pageNo counter. Results
 * come back on messageResult as VmState values, and the observer passes them to the callbacks of
 * one VmResult. These callbacks read pageNo when a result arrives, which decides whether the list
 * is replaced (page 1) or added to. Completion turns off the refresh spinner and the loading
 * dialog.
 */
package com.sylelin.cn.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.sylelin.cn.databinding.ActivityMessageBinding
import com.sylelin.ktxbase.base.BaseActivity
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.extension.showToast
import com.sylelin.ktxbase.net.VmResult
import com.sylelin.ktxbase.net.VmState

class MessageActivity : BaseActivity<ActivityMessageBinding>() {
    private val messageModel: MessageModel by viewModels()
    private val messageAdapter: MessageAdapter = MessageAdapter()
    /**
     * The next page to request, where 1 means the first page, whose result replaces the list.
     * Refresh sets it back to 1, load-more raises it and a failed later page lowers it again.
     */
    private var pageNo = 1
    private val pageSize = 20
    override fun afterInit(savedInstanceState: Bundle?) {
        initRv()
        // The spinner is shown before the first request, so the first Complete state has something
        // to turn off.
        binding.messageSwipe.isRefreshing = true
        messageModel.getMessageList(pageNo, pageSize)
    }

    private fun initRv() {
        binding.messageSwipe.setOnRefreshListener {
            binding.messageSwipe.isRefreshing = true
            pageNo = 1
            messageModel.getMessageList(pageNo, pageSize)
        }
        binding.messageRv.layoutManager = com.sylelin.ktxbase.weight.WrapContentLinearLayoutManager(
            this
        )
        binding.messageRv.adapter = messageAdapter
        messageAdapter.loadMoreModule.setOnLoadMoreListener {
            // The counter goes up before the request so onSuccess sees the new number: going from
            // 1 to 2 makes the result add to the list instead of replacing it.
            pageNo++
            messageModel.getMessageList(pageNo, pageSize)
        }
        messageAdapter.setOnItemClickListener { adapter, view, position ->
            val messageBean = messageAdapter.data[position]
            MessageDetailsActivity.openActivity(this, messageBean)
        }
    }

    override fun createObserver() {
        val result = VmResult<List<MessageBean>>()
        result.onSuccess = { list ->
            if (pageNo == 1) {
                // A null list is passed as null, so the adapter is set with no list of its own.
                messageAdapter.setNewInstance(list?.toMutableList())
            } else {
                // Clears the busy state of the load-more footer first. A null or empty page then
                // calls loadMoreEnd, which ends further loading.
                messageAdapter.loadMoreModule.loadMoreComplete()
                if (list == null) {
                    messageAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    if (list.isNotEmpty()) {
                        messageAdapter.addData(list)
                    } else {
                        messageAdapter.loadMoreModule.loadMoreEnd(false)
                    }
                }
            }
        }
        // A failed later page is given back, so the footer offers it again.
        result.onError = {
            showToast(it.errorMsg)
            if (pageNo > 1) {
                // For example, if page 3 fails, pageNo goes back to 2, so the next load-more asks
                // for page 3 again. A failed first page leaves pageNo at 1.
                pageNo--
                messageAdapter.loadMoreModule.loadMoreFail()
            }
        }
        // Runs on a Complete state and on any value not matched below, which stops the
        // pull-to-refresh spinner.
        result.onComplete = {
            binding.messageSwipe.isRefreshing = false
        }
        messageModel.messageResult.observe(
            this,
            object : Observer<VmState<List<MessageBean>>?> {
                override fun onChanged(value: VmState<List<MessageBean>>?) {
                    when (value) {
                        is VmState.Loading -> {
                            result.onLoading()
                            if (value.showLoading)
                                // The dialog is attached to the activity that ActivityUtils
                                // reports as on top, not always to this one.
                                showLoadingDialog(ActivityUtils.getTopActivity())
                        }
                        is VmState.Success -> {
                            result.onSuccess(value.data)
                        }
                        is VmState.Error -> {
                            result.onError(value.error)
                        }
                        is VmState.Complete -> {
                            result.onComplete()
                            if (value.showLoading)
                                hideLoadingDialog(ActivityUtils.getTopActivity())
                        }
                        else -> {
                            result.onComplete()
                            // Any other value, null included, ends the request and hides the
                            // dialog without checking showLoading.
                            hideLoadingDialog(ActivityUtils.getTopActivity())
                        }
                    }
                }
            })
    }


    companion object {
        /**
         * Starts the screen with no extras; the list loads in afterInit.
         */
        fun openActivity(context: Context) {
            val intent = Intent(context, MessageActivity::class.java)
            context.startActivity(intent)
        }
    }
}
