package com.sylelin.ktxbase.net

/**
 * Each callback defaults to a no-op, so callers set only those they need.
 */
class VmResult<T> {
    var onSuccess: (p: T) -> Unit = {}
    var onError: (p: ApiException) -> Unit = {}
    var onLoading: () -> Unit = {}
    var onComplete: () -> Unit = {}

    // Function forms of the setters; the JVM names keep them apart from the property setters
    @JvmName("setOnSuccessBlock")
    fun setOnSuccess(f: (p: T) -> Unit) { onSuccess = f }
    @JvmName("setOnErrorBlock")
    fun setOnError(f: (p: ApiException) -> Unit) { onError = f }
    @JvmName("setOnCompleteBlock")
    fun setOnComplete(f: () -> Unit) { onComplete = f }
}
