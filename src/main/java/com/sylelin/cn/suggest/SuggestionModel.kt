/*
 * Rejects empty details with a toast and sends nothing. Otherwise it Base64-encodes the type and
 * details into a SuggestionAo and submits it through AppRepository. launchVmRequest posts the
 * request states to suggestionResult, which the activity observes.
 */
package com.sylelin.cn.suggest

import androidx.lifecycle.MutableLiveData
import com.sylelin.cn.api.AppRepository
import com.sylelin.ktxbase.extension.showToast
import com.sylelin.ktxbase.extension.toBase64
import com.sylelin.ktxbase.model.BaseViewModel
import com.sylelin.ktxbase.net.launchVmRequest
import com.sylelin.ktxbase.net.VmState

//意见反馈页面ViewModel
class SuggestionModel : BaseViewModel() {
    val suggestionResult = MutableLiveData<VmState<Any?>>()
    fun submitSuggestion(problemType: String, details: String) {
        if (details.isEmpty()) {
            "请输入反馈内容".showToast()
            return
        }
        val ao = SuggestionAo()
        ao.problemType = problemType.toBase64()
        ao.details = details.toBase64()
        launchVmRequest({
            AppRepository.submitSuggestion(ao)
        }, suggestionResult)
    }
}
