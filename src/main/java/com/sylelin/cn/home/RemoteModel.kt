/*
 * Connects a screen to remote-command endpoints and to launching a remote desktop session. The
 * four LiveData fields are each filled by launchVmRequest from one AppRepository call, so
 * observers read outcomes there rather than from return values. start207Result works
 * synchronously: it stores one connection record, mirrors it into the shared DataDelegate state,
 * checks connectivity, splits any colon suffix off the host, then opens DesktopActivity. That
 * activity gets no intent extras, so DataDelegate must be fully set before the start call.
 */
package com.sylelin.cn.home

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.glavsoft.common.DesktopActivity
import com.glavsoft.common.LoginActivity
import com.glavsoft.common.backend.connection.ImageQuality
import com.glavsoft.common.backend.storage.ConnectionItemSettings
import com.glavsoft.common.backend.storage.ConnectionsDBAdapter
import com.glavsoft.common.utils.DataDelegate
import com.sylelin.cn.api.AppRepository
import com.sylelin.ktxbase.extension.showToast
import com.sylelin.ktxbase.global.GlobalConfig
import com.sylelin.ktxbase.model.BaseViewModel
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.net.launchVmRequest
import java.lang.reflect.InvocationTargetException

class RemoteModel : BaseViewModel() {

    //哈希值结果
    val hashResult = MutableLiveData<VmState<HashCodeBean>>()

    //指令状态结果
    val cmdStatusResult = MutableLiveData<VmState<CmdStatusBean>>()

    //指令执行
    val cmdResult = MutableLiveData<VmState<Any>>()

    //哈希值状态
    val hashStatusResult = MutableLiveData<VmState<HashStatusBean>>()

    /**
     * 哈希值状态
     */
    fun checkHashStatus(hash: String) {
        launchVmRequest(true, { AppRepository.checkHashStatus(hash) }, hashStatusResult)
    }

    /**
     * 获取哈希值
     */
    fun getHashCode(signCode: String) {
        launchVmRequest(true, { AppRepository.getHashCode(signCode) }, hashResult)
    }

    /**
     * 获取指令状态
     */
    fun getCmdStatus(guid: String?) {
        // A null or empty guid sends no request, so cmdStatusResult keeps whatever it last held.
        if (guid.isNullOrEmpty()) return
        // Unlike the other three requests, this one passes false as the first argument.
        launchVmRequest(false, { AppRepository.getCmdStatus(guid) }, cmdStatusResult)
    }

    /**
     * 执行指令
     */
    fun doCmd(hash: String?, cmd: String?) {
        // Only null values are rejected; empty strings are still sent to AppRepository.doCmd.
        if (hash == null || cmd == null) return
        launchVmRequest(true, { AppRepository.doCmd(hash, cmd) }, cmdResult)
    }

    /**
     * 开始登录
     */
    fun start207Result(
        context: Context, ip: String, port: Int, pwd: String, isPreview: Boolean
    ) {
        val adapter = ConnectionsDBAdapter(context)
        adapter.open()
        // Clearing every row first means the table holds only the record saved below, and its
        // returned id becomes currentConnectionID.
        adapter.removeAllRows()
        val settings = ConnectionItemSettings()
        settings.host = ip
        settings.port = port
        settings.imageQuality = ImageQuality.AUTO_QUALITY
        settings.mode = if (isPreview) 2 else 0
        settings.name = pwd
        settings.password = pwd
        settings.isUseSsh = false
        settings.isMouseHidden = isPreview
        DataDelegate.currentConnectionID = adapter.saveConnection(settings)
        adapter.close()
        // toDefault runs after the id is assigned and before the fields below, so the reset does
        // not erase them; any other DataDelegate field stays at its default.
        DataDelegate.toDefault()
        DataDelegate.name = settings.name
        DataDelegate.host = settings.host
        DataDelegate.port = settings.port
        DataDelegate.mode = settings.mode
        DataDelegate.password = settings.password
        DataDelegate.currentImageQuality = settings.imageQuality
        val wifiManager =
            GlobalConfig.mApplication.applicationContext.getSystemService(Context.WIFI_SERVICE)
        // 热点状态通过反射读取，13 表示热点已开启
        val isOpenWifiAp: Int =
            try {
                // Any of the three caught exceptions yields 0, which fails the hotspot check
                // unless a network is connected. Other exception types, such as a failed Int cast,
                // are not caught.
                val method = wifiManager.javaClass.getMethod("getWifiApState")
                method.invoke(wifiManager) as Int
            } catch (e: IllegalAccessException) {
                Log.e(
                    "Remote Ripple",
                    "Error getting WiFi state. IllegalAccessException: " + e.message
                )
                0
            } catch (e: InvocationTargetException) {
                Log.e(
                    "Remote Ripple",
                    "Error getting WiFi state. InvocationTargetException: " + e.message
                )
                0
            } catch (e: NoSuchMethodException) {
                Log.e(
                    "Remote Ripple",
                    "Error getting WiFi state. NoSuchMethodException: " + e.message
                )
                0
            }
        val cm =
            GlobalConfig.mApplication.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo counts as not connected.
        val isOpenWifi = cm.activeNetworkInfo?.isConnected == true
        // Aborting here happens after the database write and DataDelegate updates, so those remain
        // in place.
        if (!isOpenWifi && isOpenWifiAp != 13) {
            "打开失败,请检查网络".showToast()
            return
        }
        LoginActivity.message = ""
        if (DataDelegate.host.contains(":")) {
            var host: String = DataDelegate.host
            DataDelegate.host = host.substring(0, host.indexOf(":"))
            host = host.substring(host.indexOf(":"), host.length)
            DataDelegate.appendix =
                host
        } else DataDelegate.appendix = ""
        val intent = Intent(
            GlobalConfig.mApplication,
            DesktopActivity::class.java
        )
        context.startActivity(intent)
    }

}
