/*
 * Runs a suspend request in viewModelScope and drives a VmState LiveData through Loading, then
 * Success or Error, then Complete, while vmObserver maps those states onto a VmResult's callbacks
 * and shows or hides the loading dialog on the top activity. parseVmResult turns a response with a
 * non-zero code into an ApiException error and posts a logout event when the token check says so,
 * while parseVmException wraps thrown failures. The other overloads only reorder arguments toward
 * the Boolean-first version.
 */
package com.sylelin.ktxbase.net

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ActivityUtils
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.postEvent
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.model.BaseViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Retrofit请求的扩展函数，异常会转换为VmState.Error 默认显示Dialog
 */
fun <T> BaseViewModel.launchVmRequest(
    requestApi: suspend () -> BaseEntity<T>,
    viewState: MutableLiveData<VmState<T>>
) {
    // Defaults to showing the loading dialog.
    launchVmRequest(true, requestApi, viewState)
}

/**
 * Retrofit请求的扩展函数，异常会转换为VmState.Error 可选择显示还是不显示Dialog
 */
fun <T> BaseViewModel.launchVmRequest(
    showLoading: Boolean,
    requestApi: suspend () -> BaseEntity<T>,
    viewState: MutableLiveData<VmState<T>>) {
    viewModelScope.launch {
        // Setting value directly works because viewModelScope launches on the main thread, and any
        // exception from requestApi lands in onFailure.
        runCatching {
            viewState.value = VmState.Loading(showLoading)
            requestApi()
        }.onSuccess {
            viewState.parseVmResult(it)
            // Complete always follows the Success or Error value on both paths, so a dialog shown
            // for Loading gets hidden. While every observer is inactive (a stopped screen gets only
            // the latest value when it starts again) it waits, so the result is delivered first.
            awaitActiveObserver(viewState)
            viewState.value = VmState.Complete(showLoading)
        }.onFailure {
            viewState.parseVmException(it)
            awaitActiveObserver(viewState)
            viewState.value = VmState.Complete(showLoading)
        }
    }
}

private suspend fun awaitActiveObserver(viewState: MutableLiveData<*>) {
    // Polls every 100 ms while observers exist but none is active, and returns at once when there
    // are no observers at all.
    while (viewState.hasObservers() && !viewState.hasActiveObservers()) delay(100)
}

/** 普通函数写法的 viewModel.launchVmRequest(requestApi, viewState)，JVM 名避开上面的扩展函数 */
@JvmName("launchVmRequestOf")
fun <T> launchVmRequest(
    viewModel: BaseViewModel,
    requestApi: suspend () -> BaseEntity<T>,
    viewState: MutableLiveData<VmState<T>>
) = viewModel.launchVmRequest(requestApi, viewState)

/** 命名参数写法：launchVmRequest(showMessage = .., block = .., result = ..) */
fun <T> BaseViewModel.launchVmRequest(
    block: suspend () -> BaseEntity<T>,
    result: MutableLiveData<VmState<T>>,
    showMessage: Boolean
) = launchVmRequest(showMessage, block, result)

/**
 * 扩展liveData的回调函数,在viewmodel中有效
 */
fun <T> MutableLiveData<VmState<T>>.vmObserver(owner: LifecycleOwner, vmResult: (p: VmResult<T>) -> Unit) {
    // One VmResult per call: the caller's lambda fills its callbacks before observing starts, so
    // callbacks it leaves unset stay no-ops.
    val result = VmResult<T>()
    vmResult(result)
    observe(owner){
        when (it) {
            is VmState.Loading -> {
                result.onLoading()
                if (it.showLoading) {
                    showLoadingDialog(ActivityUtils.getTopActivity())
                }
            }
            is VmState.Success -> result.onSuccess(it.data)
            is VmState.Error -> result.onError(it.error)
            is VmState.Complete -> {
                result.onComplete()
                if (it.showLoading) {
                    hideLoadingDialog(ActivityUtils.getTopActivity())
                }
            }
            else -> {
                //when用于穷举 所以这个分支作用不大
                result.onComplete()
                // Hides the dialog regardless of showLoading, unlike the Complete branch.
                hideLoadingDialog(ActivityUtils.getTopActivity())
            }
        }
    }
}

/**
 * 解析响应结果
 */
@Suppress("UNCHECKED_CAST")
fun <T> MutableLiveData<VmState<T>>.parseVmResult(result: BaseEntity<T>) {
    value = if (result.dataRight()) {
        VmState.Success(result.getOriginData() as T)
    } else {
        //如果接口返回token失效 就发送登出事件
        if( result.isTokenInValid()){
            postEvent("userLogoutEvent")
        }
        // A missing code becomes -100; for example, a null bCode with a null message gives
        // ApiException(-100, the fallback text).
        VmState.Error(ApiException(result.getCode() ?: -100, result.getMsg()))
    }
}

/**
 * 解析异常
 */
fun <T> MutableLiveData<VmState<T>>.parseVmException(e: Throwable) {
    value = VmState.Error(ApiException.build(e))
}
