/*
 * States of one request, posted in the order Loading, then Success or Error, then Complete.
 * Loading and Complete carry the same showLoading flag, so an observer can show and hide a loading
 * view in pairs.
 */
package com.sylelin.ktxbase.net

/**
 * 请求状态：加载中、成功、失败、结束
 */
sealed class VmState<out T> {
    data class Loading(val showLoading: Boolean) : VmState<Nothing>()
    data class Success<out T>(val data: T) : VmState<T>()
    data class Error(val error: ApiException) : VmState<Nothing>()
    data class Complete(val showLoading: Boolean) : VmState<Nothing>()
}
