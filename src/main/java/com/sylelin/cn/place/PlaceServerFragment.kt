/*
 * Shows the servers or clients of one place in a paged, swipe-to-refresh list and lets the user
 * run remote actions on an online entry through an operation dialog. Arguments from newInstance
 * choose the list kind and the place id; loadDataList sends the request through PlaceDetailsModel
 * and createObserver feeds the replies into the adapter. A remote action stores openRemote, guId,
 * cmd and pwd in fields and sends the command through RemoteModel. On success it polls the command
 * status every 100 ms until a final step or MAX_TIMES rounds, and openRemote decides how each
 * status reply is read.
 */
package com.sylelin.cn.place

import android.Manifest
import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.sylelin.cn.R
import com.sylelin.cn.databinding.FragmentPlaceServerBinding
import com.sylelin.cn.home.CmdStatusBean
import com.sylelin.cn.home.RemoteModel
import com.sylelin.cn.home.get104Cmd
import com.sylelin.cn.home.get107Cmd
import com.sylelin.cn.home.get207Cmd
import com.sylelin.cn.home.getConnectUUID
import com.sylelin.cn.home.getPwdByTimeAndHash
import com.sylelin.cn.login.md5
import com.sylelin.cn.login.UserDetailsControl
import com.sylelin.cn.weight.CommonTipsDialog
import com.sylelin.ktxbase.base.BaseLazyFragment
import com.sylelin.ktxbase.extension.eventRegister
import com.sylelin.ktxbase.extension.eventUnRegister
import com.sylelin.ktxbase.extension.extraDelegate
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.postEvent
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.extension.showToast
import com.sylelin.ktxbase.extension.toBase64
import com.sylelin.ktxbase.net.VmResult
import com.sylelin.ktxbase.utils.ActivityUtils
import com.sylelin.ktxbase.utils.permission.checkPermissions
import com.sylelin.ktxbase.utils.permission.hasSelfPermission
import com.sylelin.ktxbase.weight.WrapContentLinearLayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class PlaceServerFragment : BaseLazyFragment<FragmentPlaceServerBinding>() {

    companion object {
        const val PLACE_SERVER_FRAGMENT_TYPE = "place_server_fragment_type"
        const val PLACE_SERVER_FRAGMENT_PID = "place_server_fragment_pid"

        /**
         * Packs type and pid into the arguments that the extraDelegate fields read back; type 0
         * selects the server list, and any other value selects the client list with load-more
         * paging.
         */
        fun newInstance(type: Int, pid: String): Fragment {
            val fragment = PlaceServerFragment()
            val bundle = Bundle()
            bundle.putInt(PLACE_SERVER_FRAGMENT_TYPE, type)
            bundle.putString(PLACE_SERVER_FRAGMENT_PID, pid)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Falls back to 0 when the argument is missing, which loads the server list with no load-more.
     */
    private val type by extraDelegate(PLACE_SERVER_FRAGMENT_TYPE, 0)
    /**
     * An empty pid makes loadDataList send no request at all.
     */
    private val pid by extraDelegate(PLACE_SERVER_FRAGMENT_PID, "")

    //获取列表
    private val placeDetailsModel: PlaceDetailsModel by viewModels()

    //远程
    internal val remoteModel: RemoteModel by viewModels()

    private val serverAdapter = PlaceServerAdapter()

    //分页
    private var pageNo = 1
    private val pageSize = 20

    //是否预览模式
    var isPreview = false

    //读取连接状态
    //0 不操作 1 开启远程 2 重启或关机 3 截屏
    var openRemote = 0
    /**
     * Shared by the operation that sends a command and by the status polling, which reads the
     * current value each round.
     */
    var guId = ""
    var cmd = ""
    /**
     * Kept from remoteOperate until a step 6 reply arrives, then handed to start207Result.
     */
    var pwd = ""

    //轮训查找状态
    private var isPolling = true
    /**
     * With a 100 ms delay between rounds, 100 rounds poll for at least 10 seconds plus request
     * time.
     */
    private val MAX_TIMES = 100 //最大轮询次数

    private var cmdStatusTimes = 0 //已轮询次数

    //截屏成功回调 用于捕获 -1错误 的情况
    private var screenShotSuccess = false

    override fun afterInit() {
        // Paired with eventUnRegister in onDestroy, so stringEvent receives events only while the
        // fragment exists.
        eventRegister(this)

        binding.placeSwipe.setOnRefreshListener {
            binding.placeSwipe.isRefreshing = true
            // Resetting to page 1 makes the list observer replace the rows instead of appending.
            pageNo = 1
            loadDataList()
        }

        binding.placeRv.layoutManager = WrapContentLinearLayoutManager(mContext)
        binding.placeRv.adapter = serverAdapter

        // Only the client list pages; the server list shows just what page 1 returns.
        if (type != 0) {
            serverAdapter.loadMoreModule.setOnLoadMoreListener {
                pageNo++
                loadDataList()
            }
        }

        serverAdapter.addChildClickViewIds(R.id.details_server_item_more)
        serverAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.details_server_item_more -> {
                    // Only status "1" opens the dialog; any other value shows the offline toast.
                    if (serverAdapter.data[position].status == "1") {
                        remoteOperate(position)
                    } else {
                        showToast("设备不在线")
                    }
                }
            }
        }
    }

    private fun remoteOperate(position: Int) {
        val placeServerBean = serverAdapter.data[position]
        // Set from type before the dialog is built: only type 1 marks the row as a client.
        placeServerBean.isClient = type == 1
        PlaceOperateDialog(mContext, placeServerBean, object : PlaceOperateDialog.OnOperateListener {
            override fun setServer() {
                // The reply is handled by the setServerResult observer in createObserver.
                placeDetailsModel.setServer(pid, placeServerBean.hash)
            }

            override fun setClient() {
                placeDetailsModel.unSetServer(pid, placeServerBean.hash)
            }

            override fun remotePreview() {
                checkPermissions(this@PlaceServerFragment, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE) { all: Boolean ->
                    if (all) {
                        // Read later, when a step 6 status arrives, and passed to start207Result;
                        // remoteControl differs only by setting it false.
                        isPreview = true
                        openRemote = 1
                        guId = getConnectUUID()
                        // A null hash is passed as an empty string.
                        pwd = getPwdByTimeAndHash(placeServerBean.hash ?: "")
                        cmd = get207Cmd(guId)
                        // A successful reply on cmdResult starts the status polling with this
                        // guId.
                        remoteModel.doCmd(placeServerBean.hash, cmd)
                    }
                }
            }

            override fun remoteControl() {
                checkPermissions(this@PlaceServerFragment, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE) { all: Boolean ->
                    if (all) {
                        isPreview = false
                        openRemote = 1
                        guId = getConnectUUID()
                        pwd = getPwdByTimeAndHash(placeServerBean.hash ?: "")
                        cmd = get207Cmd(guId)
                        remoteModel.doCmd(placeServerBean.hash, cmd)
                    }
                }
            }

            override fun restart() {
                CommonTipsDialog.Builder(mContext)
                    .setTitle("确定系统重启")
                    .setCancel("取消") { di, _ ->
                        di?.dismiss()
                    }.setConfirm("确定") { di, _ ->
                        openRemote = 2
                        // Restart and shutdown differ only in the boolean given to get107Cmd; with
                        // openRemote 2 the poll just waits for step 0 or -1.
                        guId = getConnectUUID()
                        cmd = get107Cmd(guId, true)
                        remoteModel.doCmd(placeServerBean.hash, cmd)
                        di?.dismiss()
                    }.build().show()
            }

            override fun shutdown() {
                CommonTipsDialog.Builder(mContext)
                    .setTitle("确定系统关机")
                    .setCancel("取消") { di, _ ->
                        di?.dismiss()
                    }.setConfirm("确定") { di, _ ->
                        openRemote = 2
                        guId = getConnectUUID()
                        cmd = get107Cmd(guId, false)
                        remoteModel.doCmd(placeServerBean.hash, cmd)
                        di?.dismiss()
                    }.build().show()
            }

            override fun screenShot() {
                checkPermissions(this@PlaceServerFragment, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) { all: Boolean ->
                    if (all) {
                        // Mode 3 makes the status observer watch for the upload result and save
                        // the screenshot.
                        openRemote = 3
                        guId = getConnectUUID()
                        cmd = get104Cmd(guId)
                        remoteModel.doCmd(placeServerBean.hash, cmd)
                    }
                }
            }

            override fun remoteShare() {
                // Builds a JSON of cid, the MD5 of the user phone and the password, encodes it as
                // Base64 and copies it to the clipboard; no request is sent.
                val json = JSONObject()
                json.put("cid", placeServerBean.cid)
                json.put("phone", UserDetailsControl.userPhone.md5())
                json.put("pwd", getPwdByTimeAndHash(placeServerBean.hash ?: ""))
                ClipboardUtils.copyText(json.toString().toBase64())
                showToast("拷贝成功")
            }
        }).show()
    }

    override fun createObserver() {
        // Page 1 replaces all rows. A later page appends when non-empty and ends load-more when
        // null or empty. For example, 45 items arrive as 20, 20 and 5, and only the empty fourth
        // page stops paging.
        placeDetailsModel.serverListResult.observe(this, PlaceServerVmObserver(VmResult<List<PlaceServerBean>>().also {
            it.onSuccess = { list ->
                if (pageNo == 1) {
                    serverAdapter.loadMoreModule.loadMoreComplete()
                    serverAdapter.setNewInstance(list?.toMutableList())
                } else {
                    serverAdapter.loadMoreModule.loadMoreComplete()
                    when {
                        list == null -> {
                            serverAdapter.loadMoreModule.loadMoreEnd(false)
                        }

                        list.isNotEmpty() -> {
                            serverAdapter.addData(list)
                        }

                        else -> {
                            serverAdapter.loadMoreModule.loadMoreEnd(false)
                        }
                    }
                }
            }
            // A failed later page is given back, so the footer offers it again.
            it.onError = { _ ->
                if (pageNo > 1) {
                    pageNo--
                    serverAdapter.loadMoreModule.loadMoreFail()
                }
            }
            // Stops the refresh spinner and shows the empty layout when the adapter holds no rows.
            it.onComplete = {
                binding.placeSwipe.isRefreshing = false
                if (serverAdapter.data.isEmpty()) {
                    serverAdapter.setEmptyView(R.layout.xuan_status_empty)
                }
            }
        }))

        // The posted event also reaches this fragment's own stringEvent, which reloads page 1.
        placeDetailsModel.setServerResult.observe(this, PlaceServerVmObserver(VmResult<Any>().also {
            it.onSuccess = {
                showToast("设置服务器成功")
                postEvent("refresh_place_details_list")
            }
            it.onError = { msg ->
                showToast(msg.errorMsg)
            }
        }))

        placeDetailsModel.unSetServerResult.observe(this, PlaceServerVmObserver(VmResult<Any>().also {
            it.onSuccess = {
                showToast("设置客户机成功")
                postEvent("refresh_place_details_list")
            }
            it.onError = { msg ->
                showToast(msg.errorMsg)
            }
        }))

        remoteModel.cmdResult.observe(this, PlaceServerVmObserver(VmResult<Any>().also {

            // Only a successful command starts polling; an error shows its message and nothing is
            // polled.
            it.onSuccess = {
                //开启命令轮询状态
                startCmdStatus(guId)
            }

            it.onError = { msg ->
                showToast(msg.errorMsg)
            }
        }))

        // A null bean changes nothing, but onComplete still schedules the next round. In modes 1
        // and 2, step 0 or -1 ends the poll. In mode 3, step 6 with "upload success" saves the
        // image and keeps polling until step 0 or -1.
        remoteModel.cmdStatusResult.observe(this, PlaceServerVmObserver(VmResult<CmdStatusBean>().also {
            it.onSuccess = { bean ->
                if (bean != null) {
                    if (openRemote == 1) {
                        if (bean.step == 6) {
                            // The tunnel is ready: this reply ends the poll, so it connects once.
                            isPolling = false
                            val info = bean.info
                            if (info != null) {
                                runCatching {
                                    val ip = info.substring(0, info.indexOf(":"))
                                    val port = Integer.parseInt(info.substring(info.indexOf(":") + 1))
                                    // An empty ip or port 0 skips the connection.
                                    if (ip.isNotEmpty() && port != 0) {
                                        remoteModel.start207Result(mContext, ip, port, pwd, isPreview)
                                    }
                                }
                            }
                        } else if (bean.step == 0 || bean.step == -1) {
                            isPolling = false
                        }
                    } else if (openRemote == 2) {
                        if (bean.step == 0 || bean.step == -1) {
                            isPolling = false
                        }
                    } else if (openRemote == 3) {
                        if (bean.step == 6 && bean.info == "upload success") {
                            screenShotSuccess = true
                            // Saves only while both storage permissions are still granted, using
                            // the bean's cuid.
                            if (hasSelfPermission(mContext as Activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                saveScreenShot(mContext, bean.cuid)
                            }
                        } else if(bean.step == 0 || bean.step == -1) {
                            isPolling = false
                            // No upload success before the final step means the screenshot never
                            // arrived.
                            if (!screenShotSuccess) {
                                showToast("获取截屏超时")
                            }
                            // Reset so the next screenshot starts from false.
                            screenShotSuccess = false
                        }
                    }
                }
            }
            // Schedules the next round 100 ms later; startCmdStatus, not this callback, decides
            // whether polling stops.
            it.onComplete = {
                //开始下次轮询
                ThreadUtils.runOnUiThreadDelayed({
                    startCmdStatus(guId)
                }, 100)
            }
        }))
    }

    /**
     * Stops when a final step has cleared isPolling or after MAX_TIMES requests, and otherwise
     * shows the loading dialog, counts the round and asks for the status. For example, the reply
     * to the 100th request schedules one more call, which finds the counter at 100 and stops.
     */
    private fun startCmdStatus(guId: String) {
        if (!isPolling) {
            // Both stop paths reset the counter and set isPolling back to true, so the next
            // command's poll can start.
            cmdStatusTimes = 0
            isPolling = true
            hideLoadingDialog(ActivityUtils.getTopActivity())
            return
        }
        if (cmdStatusTimes >= MAX_TIMES) {
            cmdStatusTimes = 0
            isPolling = true
            hideLoadingDialog(ActivityUtils.getTopActivity())
            return
        }
        showLoadingDialog(ActivityUtils.getTopActivity())
        cmdStatusTimes++
        remoteModel.getCmdStatus(guId)
    }

    /**
     * pageNo and pageSize go with the request; type 0 asks for servers and any other type for
     * clients.
     */
    private fun loadDataList() {
        if (pid.isNotEmpty()) {
            if (type == 0) {
                placeDetailsModel.serverList(pid, pageNo, pageSize)
            } else {
                placeDetailsModel.clientList(pid, pageNo, pageSize)
            }
        }
    }

    /**
     * The first load runs here, with the spinner shown until onComplete clears it.
     */
    override fun lazyInitData() {
        binding.placeSwipe.isRefreshing = true
        loadDataList()
    }

    /**
     * Runs on the main thread and reacts only to "refresh_place_details_list", whether this
     * fragment or another sender posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stringEvent(event: String) {
        when (event) {
            //刷新数据
            "refresh_place_details_list" -> {
                binding.placeSwipe.isRefreshing = true
                pageNo = 1
                loadDataList()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters after super.onDestroy so no more string events reach this fragment.
        eventUnRegister(this)
    }
}
