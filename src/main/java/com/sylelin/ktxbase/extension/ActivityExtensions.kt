/*
 * Kotlin extensions on Activity for fragment transactions, a shared loading overlay and
 * null-tolerant finishing, plus plain-function wrappers for the same calls. The loading overlay is
 * one view, inflated once from the application context and reused by every Activity.
 * showLoadingDialog adds it centered on the decor view, hideLoadingDialog removes it, and
 * isShowLoading checks whether the current decor view holds it. The overlay calls do nothing for
 * activities that are not AppCompatActivity.
 */
package com.sylelin.ktxbase.extension

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.sylelin.ktxbase.R
import com.sylelin.ktxbase.global.GlobalConfig

//-----------------------Fragment 操作-----------------------
/**
 * 添加 Fragment
 */
fun FragmentActivity.addFragment(id: Int, fragment: Fragment) {
    // commit() schedules the transaction to run later on the main thread rather than at once, and
    // it throws if called after the activity's state has been saved.
    this.supportFragmentManager.beginTransaction()
        .add(id, fragment)
        .commit()
}

/**
 * 添加 Fragment
 */
fun FragmentActivity.addFragment(tag: String, fragment: Fragment) {
    // Adds by tag with no container, so the fragment is not placed in any view.
    this.supportFragmentManager.beginTransaction()
        .add(fragment, tag)
        .commit()
}

/**
 * 替换 Fragment
 */
fun FragmentActivity.replaceFragment(id: Int, fragment: Fragment) {
    this.supportFragmentManager.beginTransaction()
        .replace(id, fragment)
        .commit()
}

/**
 * 通过 tag 查找 Fragment
 */
fun FragmentActivity.findFragmentByTag(tag: String) =
    this.supportFragmentManager.findFragmentByTag(tag)

/**
 * 通过 Id 查找 Fragment
 */
fun FragmentActivity.findFragmentById(id: Int) =
    this.supportFragmentManager.findFragmentById(id)

/**
 * Hides currentFragment if one is given, then shows needShowFragment, adding it to container id
 * first only when it is not yet added. Switching back and forth therefore reuses the same
 * instances instead of recreating them.
 */
fun FragmentActivity.showFragment(id: Int, currentFragment: Fragment?, needShowFragment: Fragment) {
    val transaction = supportFragmentManager.beginTransaction()
        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
    currentFragment?.let { transaction.hide(it) }
    // The isAdded check keeps the same instance from being added twice, which the fragment manager
    // rejects.
    if (needShowFragment.isAdded) {
        transaction.show(needShowFragment).commit()
    } else {
        transaction.add(id, needShowFragment).show(needShowFragment).commit()
    }
}

fun FragmentActivity.showFragment(id: Int, needShowFragment: Fragment) {
    val transaction = supportFragmentManager.beginTransaction()
        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
    if (needShowFragment.isAdded) {
        transaction.show(needShowFragment).commit()
    } else {
        transaction.add(id, needShowFragment).show(needShowFragment).commit()
    }
}

/**
 * The tag variant adds the fragment without a container, like addFragment(tag, fragment).
 */
fun FragmentActivity.showFragment(tag: String, needShowFragment: Fragment) {
    val transaction = supportFragmentManager.beginTransaction()
        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
    if (needShowFragment.isAdded) {
        transaction.show(needShowFragment).commit()
    } else {
        transaction.add(needShowFragment, tag).show(needShowFragment).commit()
    }
}

//-----------------------加载Dialog-----------------------

private val processView by lazy {
    // Inflated with the application context and no parent, so the same view can move between
    // activities without holding one.
    LayoutInflater.from(GlobalConfig.mApplication).inflate(
        R.layout.loading_dialog_view,
        null,
        false
    )
}

/**
 * Non-AppCompat activities always report false.
 */
fun Activity.isShowLoading(): Boolean {
    return try {
        if (this !is AppCompatActivity) return false
        val decorView = window.decorView as FrameLayout
        val indexOfChild = decorView.indexOfChild(processView)
        indexOfChild != -1
    } catch (e: Throwable) {
        // Any throw, for instance when the decor view is not a FrameLayout, is reported as
        // showing, so showLoadingDialog then adds nothing.
        return true
    }
}

/**
 * If the view is still attached to another Activity, for example one that finished while it
 * showed, it is taken from there first.
 */
fun Activity.showLoadingDialog() {
    try {
        if (this.isShowLoading()) {
            return
        }
        if (this is AppCompatActivity) {
            val decorView = window.decorView as FrameLayout
            (processView.parent as? ViewGroup)?.removeView(processView)
            // The removal from the old parent just above is required, because addView throws if
            // the view already has a parent.
            decorView.addView(processView,
                FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER
                })
        }
    } catch (e: Throwable) {
    }
}

/**
 * Removes the overlay only if this Activity's decor view holds it, so a call from another Activity
 * leaves a shown overlay in place; errors are swallowed.
 */
fun Activity.hideLoadingDialog() {
    try {
        if (this.isShowLoading()) {
            val decorView = window.decorView as FrameLayout
            decorView.removeView(processView)
        }
    } catch (e: Throwable) {
    }
}

//-----------------------Activity使用安全释放-----------------------
fun Activity?.sFinish() {
    // A null receiver makes this a no-op.
    this?.finish()
}

/** 普通函数写法的 activity.xxx()，JVM 名避开上面的扩展函数 */
@JvmName("isShowLoadingOf")
fun isShowLoading(activity: Activity?): Boolean = activity?.isShowLoading() ?: false

/**
 * These wrappers take a nullable Activity: null makes isShowLoading return false and the other
 * calls do nothing.
 */
@JvmName("showLoadingDialogOf")
fun showLoadingDialog(activity: Activity?) {
    activity?.showLoadingDialog()
}

@JvmName("hideLoadingDialogOf")
fun hideLoadingDialog(activity: Activity?) {
    activity?.hideLoadingDialog()
}

@JvmName("sFinishOf")
fun sFinish(activity: Activity?) = activity.sFinish()
