/*
 * Lets a lambda observe LiveData for an owner and returns the wrapping Observer, so the caller can
 * later pass it to removeObserver.
 */
package com.sylelin.ktxbase.net

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * 扩展LiveData的观察者函数，需要传递LifecycleOwner 获取Observer对象 作用是observer可以简写
 */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, onChanged: (t: T) -> Unit): Observer<T> {
    val observer = Observer<T> { t -> onChanged(t) }
    observe(owner, observer)
    return observer
}
