/*
 * Asks for runtime permissions through a fragment with no view. request keeps only the permissions
 * not yet granted and calls back true at once when none are missing. Otherwise it adds a
 * PermissionFragment carrying the missing ones. That fragment launches the system request in
 * onCreate, reports whether all were granted, then removes itself. Fragment callers add it to
 * their childFragmentManager and activity callers to their supportFragmentManager.
 */
package com.sylelin.ktxbase.utils.permission

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * 是否已经拥有全部权限
 */
fun hasSelfPermission(activity: Activity, vararg permissions: String): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

/**
 * 申请权限，回调是否全部授予；已全部拥有时直接回调 true
 */
fun Fragment.checkPermissions(vararg permissions: String, callback: (Boolean) -> Unit) =
    request(requireActivity(), childFragmentManager, arrayOf(*permissions), callback)

/** 普通函数写法的 fragment.checkPermissions(...)，JVM 名避开上面的扩展函数 */
@JvmName("checkPermissionsOf")
fun checkPermissions(fragment: Fragment, vararg permissions: String, callback: (Boolean) -> Unit) =
    fragment.checkPermissions(*permissions, callback = callback)

fun checkPermissions(activity: FragmentActivity, permissions: Array<String>, callback: (Boolean) -> Unit) =
    request(activity, activity.supportFragmentManager, permissions, callback)

private fun request(
    activity: Activity, fm: FragmentManager, permissions: Array<String>, callback: (Boolean) -> Unit
) {
    // Only missing permissions are asked for. If CAMERA is held and RECORD_AUDIO is not, only
    // RECORD_AUDIO is requested, and a true callback means both are now held.
    val missing = permissions.filter {
        ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isEmpty()) {
        callback(true)
        return
    }
    // commitAllowingStateLoss lets the add go through even after the host has saved its state,
    // instead of throwing.
    fm.beginTransaction().add(PermissionFragment(missing.toTypedArray(), callback), null)
        .commitAllowingStateLoss()
}

/**
 * 无界面的 Fragment，申请权限后移除自己
 */
class PermissionFragment() : Fragment() {
    /**
     * Kept in fields, not arguments, so a fragment the system recreates has no callback and takes
     * the removal branch in onCreate.
     */
    private var permissions: Array<String> = emptyArray()
    private var callback: ((Boolean) -> Unit)? = null

    /**
     * The framework recreates fragments through the no-argument constructor, so only this one
     * carries a callback.
     */
    constructor(permissions: Array<String>, callback: (Boolean) -> Unit) : this() {
        this.permissions = permissions
        this.callback = callback
    }

    /**
     * Registered while the fragment is being constructed, before onCreate, as
     * registerForActivityResult requires. An empty result map counts as denied.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            callback?.invoke(result.isNotEmpty() && result.values.all { it })
            // Cleared so the callback runs at most once for this fragment.
            callback = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 重建后没有回调，直接移除
        if (callback == null) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        } else {
            launcher.launch(permissions)
        }
    }
}
