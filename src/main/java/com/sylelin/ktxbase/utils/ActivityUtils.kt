/*
 * Keeps one process-wide list of live activities in creation order. It is used to find the top
 * screen and to close screens by exact class. Each finish runs on that activity's UI thread, so
 * callers may be on other threads. CopyOnWriteArrayList iterates a snapshot, so removals made
 * while screens finish do not disturb a loop in progress.
 */
package com.sylelin.ktxbase.utils

import android.app.Activity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Activity 栈管理，BaseActivity 创建时加入，销毁时移除
 */
object ActivityUtils {
    // 登录页等会在计时器线程中关闭页面，所以用线程安全的列表
    private val activities = CopyOnWriteArrayList<Activity>()

    fun addActivity(activity: Activity) {
        // Duplicates are skipped, so one removeActivity call always takes an activity out
        // completely.
        if (!activities.contains(activity)) activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * 栈顶（最后加入且未结束）的 Activity，全部在结束时取最后加入的；栈为空时抛出异常
     */
    fun getTopActivity(): Activity =
        activities.lastOrNull { !it.isFinishing } ?: activities.lastOrNull()
        ?: throw IllegalStateException("no activity")

    /**
     * 关闭指定类的所有 Activity
     */
    fun finishActivities(clazz: Class<out Activity>) {
        // Matching is by exact class, so subclasses of clazz stay open.
        activities.filter { it.javaClass == clazz }.forEach(::finishOnUiThread)
    }

    /**
     * 关闭除指定类以外的所有 Activity
     */
    fun finishOtherActivities(vararg classes: Class<out Activity>) {
        // With no classes passed, every activity is finished.
        activities.filter { it.javaClass !in classes }.forEach(::finishOnUiThread)
    }

    private fun finishOnUiThread(activity: Activity) {
        activity.runOnUiThread { activity.finish() }
    }
}
