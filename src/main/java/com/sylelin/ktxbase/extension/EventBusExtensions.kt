/*
 * Extension shortcuts to the default EventBus that register and unregister a subscriber, post an
 * event normally or as sticky, and remove a sticky event, plus plain-function wrappers for some of
 * them.
 */
package com.sylelin.ktxbase.extension

import org.greenrobot.eventbus.EventBus

/**
 * Event注册
 */
fun Any.eventRegister() {
    // The check matters because EventBus throws when the same subscriber registers twice.
    if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this)
    }
}

fun Any.eventUnRegister() {
    EventBus.getDefault().unregister(this)
}

fun Any.postEvent() {
    EventBus.getDefault().post(this)
}

fun Any.postStickEvent() {
    EventBus.getDefault().postSticky(this)
}

fun Any.removeStickEvent() {
    EventBus.getDefault().removeStickyEvent(this)
}

/** 普通函数写法的 obj.eventRegister() 等，JVM 名避开上面的扩展函数 */
@JvmName("eventRegisterOf")
fun eventRegister(subscriber: Any) = subscriber.eventRegister()

@JvmName("eventUnRegisterOf")
fun eventUnRegister(subscriber: Any) = subscriber.eventUnRegister()

@JvmName("postEventOf")
fun postEvent(event: Any) = event.postEvent()

@JvmName("removeStickEventOf")
fun removeStickEvent(event: Any) = event.removeStickEvent()
