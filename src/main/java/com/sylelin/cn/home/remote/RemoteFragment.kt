/*
 * Drives a remote-connection screen where a partner ID and code start a chain of RemoteModel
 * requests, each begun by the success of the one before. The chain runs: ID lookup, a local check
 * of the code, an online check, sending a command, then polling the command's status until a
 * tunnel address comes back and is passed to start207Result. mHashCodeBean carries the lookup
 * result through every stage, and isPolling with cmdStatusTimes governs the polling loop. The
 * screen also keeps a short ID history and offers a QR scanner, a login-only message entry and a
 * show/hide toggle for the code.
 */
package com.sylelin.cn.home.remote

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.text.InputFilter
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.zxing.client.android.CaptureActivity
import com.sylelin.cn.databinding.FragmentRemoteBinding
import com.sylelin.cn.h5.AppH5Activity
import com.sylelin.cn.home.CmdStatusBean
import com.sylelin.cn.home.HashCodeBean
import com.sylelin.cn.home.HashStatusBean
import com.sylelin.cn.home.RemoteHashBean
import com.sylelin.cn.home.RemoteModel
import com.sylelin.cn.home.get207Cmd
import com.sylelin.cn.home.getConnectUUID
import com.sylelin.cn.home.getPwdByTimeAndHash
import com.sylelin.cn.login.LoginInfoControl
import com.sylelin.cn.message.MessageActivity
import com.sylelin.ktxbase.base.BaseLazyFragment
import com.sylelin.ktxbase.extension.eventRegister
import com.sylelin.ktxbase.extension.eventUnRegister
import com.sylelin.ktxbase.extension.dpToPx
import com.sylelin.ktxbase.extension.gone
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.extension.showToast
import com.sylelin.ktxbase.extension.visible
import com.sylelin.ktxbase.net.VmResult
import com.sylelin.ktxbase.utils.ActivityUtils
import com.sylelin.ktxbase.utils.JsonUtil
import com.sylelin.ktxbase.utils.SoftKeyBoardListener
import com.sylelin.ktxbase.utils.permission.checkPermissions
import com.sylelin.ktxbase.weight.EmojiInputFilter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RemoteFragment : BaseLazyFragment<FragmentRemoteBinding>(), View.OnClickListener {

    private val remoteModel by viewModels<RemoteModel>()

    /**
     * Set when a lookup succeeds and replaced by the next one. startDoCmd writes guId and cmd into
     * it, startCmdStatus polls by its guId, and the step-6 handler sends its pwd as the tunnel
     * key.
     */
    private var mHashCodeBean: HashCodeBean? = null

    /**
     * Status requests sent in the current run. It is raised before each request and reset to 0
     * whenever a run ends.
     */
    private var cmdStatusTimes: Int = 0

    /**
     * Cleared by a step 6, 0 or -1 reply. The next startCmdStatus sees it, ends the loop and sets
     * it back to true for the next attempt.
     */
    private var isPolling = true  //循环轮询
    /**
     * The call that finds the counter already at 100 shows the timeout toast instead of sending a
     * 101st request.
     */
    private val MAX_TIMES = 100

    /**
     * Filled by setSignAndCode. afterInit copies them into the ID and code fields, writing null as
     * empty text.
     */
    private var mSign: String? = null
    private var mCode: String? = null

    companion object {
        fun newInstance(): Fragment = RemoteFragment()
    }

    override fun afterInit() {
        eventRegister(this)
        binding.remoteSign.filters = arrayOf(InputFilter.LengthFilter(12), EmojiInputFilter())
        binding.remoteConnect.setOnClickListener(this)
        binding.remoteMessage.setOnClickListener(this)
        binding.remoteQr.setOnClickListener(this)
        binding.remoteQuick.setOnClickListener(this)
        binding.remotePwdState.setOnClickListener(this)
        binding.remoteHashMore.setOnClickListener(this)

        binding.remoteCode.transformationMethod = PasswordTransformationMethod.getInstance()
        refreshRemotePage()
        SoftKeyBoardListener.setListener(
            mContext as Activity,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    // The content is lifted by 150 dp whatever the keyboard height; keyBoardHide
                    // sets it back to 0.
                    binding.remoteContent.translationY = -dpToPx(150).toFloat()
                }

                override fun keyBoardHide(height: Int) {
                    binding.remoteContent.translationY = 0F
                }
            })

        binding.remoteSign.setText(mSign ?: "")
        binding.remoteCode.setText(mCode ?: "")
    }

    /**
     * Remembers the entered partner ID in SharedPreferences as a JSON list, newest first. A
     * duplicate is not added, and only the first two entries of the list are written back.
     */
    private fun saveHashCode() {
        val signCode = binding.remoteSign.text.toString()
        // Spaces are removed everywhere, as in getSignCode, so "12 34" is stored as "1234".
        val hash = signCode.trim().replace(" ", "")
        val remoteHashList = arrayListOf<RemoteHashBean>()
        val hashListCache = JsonUtil.json2List(
            SPUtils.getInstance().getString("remote_hash_code"),
            RemoteHashBean::class.java
        )
        if (hashListCache != null) {
            var flag = false
            // return@forEach only leaves the current lambda, so the scan goes on, but flag stays
            // true once any entry matches. For history [A, B], a new C gives [C, A, B] and [C, A]
            // is saved. Entering B again saves [A, B] unchanged, without moving B to the front.
            hashListCache.forEach {
                if (it.hash == hash) {
                    flag = true
                    return@forEach
                }
            }
            remoteHashList.addAll(hashListCache)
            if (!flag) {
                remoteHashList.add(0, RemoteHashBean(hash))
            }
        } else {
            remoteHashList.add(RemoteHashBean(hash))
        }
        //最多保存两条
        SPUtils.getInstance()
            .put("remote_hash_code", JsonUtil.parseObj2Json(
                if (remoteHashList.size > 2) remoteHashList.subList(0, 2) else remoteHashList
            ))
    }

    override fun createObserver() {
        remoteModel.hashResult.observe(this, HashCodeVmObserver(VmResult<HashCodeBean>().apply {
            setOnSuccess {
                it?.let {
                    // The ID is saved to history before the code is checked, so it is kept even if
                    // the code is then rejected.
                    saveHashCode()
                    val codeStr = binding.remoteCode.text.toString()  //验证码
                    // The typed code, with all spaces removed, is stored as pwd; the step-6
                    // handler later uses it as the tunnel key.
                    it.pwd = codeStr.trim().replace(" ", "")

                    mHashCodeBean = it
                    //判断验证码正确性
                    val pwd = getPwdByTimeAndHash(it.hash ?: "")

                    // The flow goes on to the online check only when the entered code equals what
                    // getPwdByTimeAndHash returns for the looked-up hash. Otherwise a dialog
                    // reports the wrong code and the chain stops here.
                    if (pwd == it.pwd) {
                        remoteModel.checkHashStatus(it.hash!!)
                    } else {
                        //提示错误
                        AlertDialog.Builder(mContext)
                            .setTitle("错误")
                            .setMessage("验证码错误")
                            .setPositiveButton("确定") { dialog, _ ->
                                dialog.dismiss()
                            }
                            .show()
                    }
                }

            }
            setOnError {
                showToast(it.errorMsg)
            }
        }))

        remoteModel.hashStatusResult.observe(this, HashStatusVmObserver(VmResult<HashStatusBean>().apply {
            setOnSuccess {
                it?.let {
                    // Only a status of exactly 1 counts as online. Null or any other value shows
                    // the offline toast and ends the chain.
                    if (it.status == null || it.status != 1) {
                        showToast("设备不在线")
                    } else {
                        startDoCmd()
                    }
                }
            }
        }))

        remoteModel.cmdResult.observe(this, CmdVmObserver(VmResult<Any>().apply {
            setOnSuccess {
                // Sends the first status request; the status observer's completion handler keeps
                // the loop going from there.
                startCmdStatus()
            }
            setOnError {
                showToast(it.errorMsg)
            }
        }))

        remoteModel.cmdStatusResult.observe(this, CmdStatusVmObserver(VmResult<CmdStatusBean>().apply {
            setOnSuccess {
                it?.let {
                    when {
                        it.step == 6 -> {
                            // The tunnel is ready: this reply ends polling, so it connects once.
                            isPolling = false
                            it.info?.apply {
                                runCatching {
                                    // info is split at its first colon, so "h:8080" gives ip "h"
                                    // and port 8080. Without a colon, indexOf returns -1 and
                                    // substring throws, and a non-numeric port throws too.
                                    // runCatching swallows both cases, so no toast appears and no
                                    // tunnel starts.
                                    val ip = substring(0, indexOf(":"))
                                    val port = substring(indexOf(":") + 1).toInt()
                                    // An empty host (":8080") or port 0 ("h:0") gets the failure
                                    // toast.
                                    if (ip.isEmpty() || port == 0) {
                                        showToast("获取隧道信息失败")
                                    } else {
                                        val publishKey = mHashCodeBean?.pwd
                                        if (!publishKey.isNullOrEmpty()) {
                                            remoteModel.start207Result(
                                                mContext,
                                                ip,
                                                port,
                                                publishKey,
                                                false
                                            )
                                        } else {
                                            showToast("获取隧道信息失败")
                                        }
                                    }
                                }
                            }
                        }
                        // Steps 0 and -1 end polling like step 6 but start nothing. Any other step
                        // leaves isPolling true, so polling goes on.
                        it.step == 0 || it.step == -1 -> {
                            //取消本次连接
                            isPolling = false
                        }
                    }
                }
            }
            setOnComplete {
                // Every completion schedules the next startCmdStatus on the UI thread 100 ms
                // later, including a null state the observer treats as one. That call then decides
                // whether the loop continues. A full run of 100 requests therefore spends at least
                // 10 s in these delays alone.
                ThreadUtils.runOnUiThreadDelayed({
                    startCmdStatus()
                }, 100)
            }
        }))
    }

    private fun startDoCmd() {
        // Does nothing until a lookup has stored mHashCodeBean. Each attempt gets a fresh guId;
        // get207Cmd builds the command from it, and startCmdStatus polls by the same guId.
        mHashCodeBean?.let { hash ->
            hash.guId = getConnectUUID()
            hash.cmd = get207Cmd(hash.guId)
            remoteModel.doCmd(hash.hash, hash.cmd)
        }
    }

    /**
     * 获取cmd执行状态
     */
    private fun startCmdStatus() {
        // This branch and the timeout branch below both reset the counter and the flag before
        // returning. The next connect attempt therefore starts a fresh run of up to MAX_TIMES
        // requests.
        if (!isPolling) {
            cmdStatusTimes = 0
            isPolling = true
            hideLoadingDialog(ActivityUtils.getTopActivity())
            return
        }

        if (cmdStatusTimes >= MAX_TIMES) {
            showToast("连接超时")
            cmdStatusTimes = 0
            isPolling = true
            hideLoadingDialog(ActivityUtils.getTopActivity())
            return
        }

        mHashCodeBean?.let {
            // The dialog is requested before every poll, and the two exit branches above hide it.
            // With no bean held, no request is sent and no completion arrives to schedule another
            // call, so the loop stops here.
            showLoadingDialog(ActivityUtils.getTopActivity())
            cmdStatusTimes++
            remoteModel.getCmdStatus(it.guId)
        }
    }

    /**
     * EventBus delivers this on the main thread. Only the login and logout strings are acted on;
     * any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stringEvent(event: String) {
        when (event) {
            "userLogInEvent", "userLogoutEvent" -> {
                //检查一下当前登录状态
                refreshRemotePage()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with eventRegister in afterInit, so the bus stops delivering events to this
        // fragment.
        eventUnRegister(this)
    }

    /**
     * Writes straight into both fields and also keeps the values for afterInit to reapply.
     */
    fun setSignAndCode(sign: String?, code: String?) {
        mSign = sign
        mCode = code
        binding.remoteSign.setText(sign ?: "")
        binding.remoteCode.setText(code ?: "")
    }

    private fun refreshRemotePage() {
        if (LoginInfoControl.isLogin()) {
            visible(binding.remoteMessage)
        } else {
            gone(binding.remoteMessage)
        }
    }

    private fun getSignCode(): String {
        // Removes every space, not only the outer ones: " 12 34 " becomes "1234".
        return binding.remoteSign.text.toString().trim().replace(" ", "")
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.remoteConnect -> {
                // Connecting needs both storage permissions. If they are denied, nothing happens
                // and no toast is shown.
                checkPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                ) { isGranted ->
                    when {
                        isGranted -> {
                            val signCodeStr = getSignCode()
                            if (signCodeStr.isEmpty()) {
                                showToast("请输入您的伙伴识别码")
                                return@checkPermissions
                            }

                            val codeStr = binding.remoteCode.text.toString()

                            // Here the code is only checked for being non-empty. The hash observer
                            // rereads the field and compares it once the lookup returns.
                            if (codeStr.trim().replace(" ", "").isEmpty()) {
                                showToast("请输入您的伙伴验证码")
                                return@checkPermissions
                            }
                            remoteModel.getHashCode(signCodeStr)
                        }
                    }
                }
            }

            //消息
            binding.remoteMessage -> {
                if (LoginInfoControl.isLogin()) {
                    MessageActivity.openActivity(mContext)
                } else {
                    showToast("请先登录")
                }
            }

            //扫码
            binding.remoteQr -> {
                checkPermissions(Manifest.permission.CAMERA) { isGranted ->
                    when {
                        isGranted -> {
                            startActivity(Intent(mContext, CaptureActivity::class.java))
                        }
                    }
                }
            }

            //快速连接
            binding.remoteQuick -> {
                AppH5Activity.openActivity(mContext, "快速连接", "https://remote.example/visit.html")
            }

            //开启关闭密码
            binding.remotePwdState -> {
                // Selected shows the code as plain text; unselected masks it.
                binding.remotePwdState.isSelected = !binding.remotePwdState.isSelected
                //是否选中状态取反的结果
                binding.remoteCode.transformationMethod =
                    if (binding.remotePwdState.isSelected) {
                        HideReturnsTransformationMethod.getInstance()
                    } else {
                        PasswordTransformationMethod.getInstance()
                    }
                //始终让光标在最后
                binding.remoteCode.setSelection(binding.remoteCode.length())
            }

            //获取历史连接的Hash值
            binding.remoteHashMore -> {
                val hashListCache = JsonUtil.json2List(
                    SPUtils.getInstance().getString("remote_hash_code"),
                    RemoteHashBean::class.java
                )
                // The popup opens only when a saved history exists and has entries.
                if (hashListCache != null && hashListCache.isNotEmpty()) {
                    RemoteMorePop(mContext, hashListCache, object : RemoteMorePop.OnHashListener {
                        override fun select(bean: RemoteHashBean) {
                            binding.remoteSign.setText(bean.hash ?: "")
                            // Picking a past ID clears the code field, so a code must be entered
                            // again.
                            binding.remoteCode.setText("")
                        }
                    }).showAsDropDown(binding.remoteHashLayout, 0, 0)
                }
            }
        }
    }
}
