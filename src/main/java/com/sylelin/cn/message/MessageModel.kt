/*
 * Requests one page of notices: getMessageList passes the page number and size to AppRepository
 * through launchVmRequest, with showMessage off, and the outcome goes to messageResult.
 */
package com.sylelin.cn.message

import androidx.lifecycle.MutableLiveData

import com.sylelin.cn.api.AppRepository
import com.sylelin.ktxbase.model.BaseViewModel
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.net.launchVmRequest

class MessageModel : BaseViewModel(){
    val messageResult = MutableLiveData<VmState<List<MessageBean>>>()

    fun getMessageList(pageNo: Int, pageSize: Int) {
        launchVmRequest(
            showMessage = false,
            block = { AppRepository.getMessageList(pageNo, pageSize) },
            result = messageResult
        )
    }
}
