package com.sylelin.ktxbase.net

/**
 * Each callback defaults to a no-op, so callers set only those they need.
 */
class VmResult<T> {
    var onSuccess: (p: T) -> Unit = {}
    var onError: (p: ApiException) -> Unit = {}
    var onLoading: () -> Unit = {}
    var onComplete: () -> Unit = {}
}
