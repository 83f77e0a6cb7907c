/*
 * Main screen that hosts three tabs in a pager and switches between them from the bottom tab
 * layouts. On start it registers for event bus events, asks MainModel for the user details and
 * builds the pager. It observes MainModel's LiveData through stateObserver, which drives result
 * callbacks and the loading dialog. On each resume it looks for a shared remote code in the
 * clipboard. It also reacts to sticky QR scan events and to string events, and it needs two back
 * presses to exit the app.
 */
package com.sylelin.cn.home.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ClipboardUtils
import com.glavsoft.common.LoginActivity
import com.google.zxing.client.android.bean.RemoteQrEvent
import com.sylelin.cn.R
import com.sylelin.cn.databinding.ActivityMainBinding
import com.sylelin.cn.home.euipment.EquipFragment
import com.sylelin.cn.home.fragment.MineFragment
import com.sylelin.cn.home.model.MainModel
import com.sylelin.cn.home.remote.RemoteFragment
import com.sylelin.cn.login.LoginInfoControl
import com.sylelin.cn.login.UserDetailsBean
import com.sylelin.cn.login.UserDetailsControl
import com.sylelin.cn.login.logout
import com.sylelin.cn.login.md5
import com.sylelin.cn.qrlogin.QrLoginActivity
import com.sylelin.cn.weight.CommonTipsDialog
import com.sylelin.ktxbase.annotation.BarType
import com.sylelin.ktxbase.annotation.Mode
import com.sylelin.ktxbase.base.BaseActivity
import com.sylelin.ktxbase.base.BaseFragmentAdapter
import com.sylelin.ktxbase.extension.eventRegister
import com.sylelin.ktxbase.extension.eventUnRegister
import com.sylelin.ktxbase.extension.fromBase64
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.isShowLoading
import com.sylelin.ktxbase.extension.removeStickEvent
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.extension.showToast
import com.sylelin.ktxbase.net.VmResult
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.utils.ActivityUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess
import com.blankj.utilcode.util.ActivityUtils as BlankjActivityUtils

@BarType(value = Mode.DARK_IMAGE)
class MainActivity : BaseActivity<ActivityMainBinding>(),View.OnClickListener {

    companion object{
        /**
         * Starts the activity with a plain intent and no flags. If an existing instance receives
         * the intent, onNewIntent reloads the user details.
         */
        fun openActivity(context: Context){
            Intent(context,MainActivity::class.java).also { context.startActivity(it) }
        }
    }

    /**
     * Scoped to this activity by viewModels, so the same model and its LiveData survive
     * configuration changes.
     */
    private val mainModel:MainModel by viewModels()
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always falls outside the 2000 ms window.
     */
    private var clickTime: Long = 0L

    /**
     * List order defines the tab indices 0, 1 and 2 used by switchViewpager. The clipboard and QR
     * handlers expect the RemoteFragment at index 0.
     */
    private val fragmentList = mutableListOf<Fragment>()

    override fun afterInit(savedInstanceState: Bundle?) {
        // Registered before any event can arrive and unregistered in onDestroy.
        eventRegister(this)
        binding.mainRemoteLayout.setOnClickListener(this)
        binding.mainEquipLayout.setOnClickListener(this)
        binding.mainMineLayout.setOnClickListener(this)

        mainModel.getUserDetails()

        initVp()
    }

    override fun createObserver() {
        val userDetailsResult = VmResult<UserDetailsBean>()
        userDetailsResult.onSuccess = {
            UserDetailsControl.saveUserInfo(it)
        }
        mainModel.userDetails.observe(this, stateObserver(userDetailsResult))

        // A successful scan opens QrLoginActivity, and a failure shows the error message as a
        // toast.
        val scanDataResult = VmResult<Any>()
        scanDataResult.onSuccess = {
            QrLoginActivity.openActivity(this)
        }
        scanDataResult.onError = {
            showToast(it.errorMsg)
        }
        mainModel.scanDataResult.observe(this, stateObserver(scanDataResult))
    }

    // Forwards each state to the result callbacks and shows or hides the loading dialog on the top activity
    private fun <T> stateObserver(result: VmResult<T>) = Observer<VmState<T>> { state ->
        when (state) {
            is VmState.Loading -> {
                result.onLoading()
                if (state.showLoading) {
                    showLoadingDialog(BlankjActivityUtils.getTopActivity())
                }
            }
            is VmState.Success -> result.onSuccess(state.data)
            is VmState.Error -> result.onError(state.error)
            is VmState.Complete -> {
                result.onComplete()
                if (state.showLoading) {
                    hideLoadingDialog(BlankjActivityUtils.getTopActivity())
                }
            }
            else -> {
                result.onComplete()
                hideLoadingDialog(BlankjActivityUtils.getTopActivity())
            }
        }
    }

    private fun initVp(){
        fragmentList.add(RemoteFragment.newInstance())
        fragmentList.add(EquipFragment.newInstance())
        fragmentList.add(MineFragment.newInstance())

        binding.mainVp.adapter = BaseFragmentAdapter(supportFragmentManager,fragmentList,null)
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate fragments.
        binding.mainVp.offscreenPageLimit = 3
        switchViewpager(0)
    }

    override fun onResume() {
        super.onResume()

        // Posted to the decor view, so the clipboard is read after this resume pass rather than
        // during it.
        window.decorView.post {
            // Any failure is swallowed and leaves the clipboard untouched, for example an empty
            // clipboard, text that fromBase64 cannot handle, or invalid JSON.
            runCatching {
                val s = ClipboardUtils.getText().toString().fromBase64()
                val jsonObject = JSONObject(s)
                val sign = jsonObject.optString("cid")
                val code = jsonObject.optString("pwd")
                val phone = jsonObject.optString("phone")

                // optString returns an empty string for a missing key, so all three keys must be
                // present and non-empty.
                if (sign.isNotEmpty() && code.isNotEmpty() && phone.isNotEmpty()){
                    // The code is skipped when its phone value equals md5 of the current user's
                    // phone. The clipboard is cleared only after a code from someone else is
                    // taken, so it is not applied again on the next resume.
                    if (md5(UserDetailsControl.userPhone) != phone){
                        if (fragmentList.isNotEmpty()){
                            if (fragmentList[0] is RemoteFragment){
                                val remoteFragment = fragmentList[0] as RemoteFragment
                                remoteFragment.setSignAndCode(sign,code)
                            }
                        }

                        ClipboardUtils.clear()
                    }
                }
            }
        }

        // Static message set by the remote login screen. It is reset to empty below on every
        // resume, so the error dialog appears at most once per message.
        val message = LoginActivity.message
        if (message.isNotEmpty()) {
            if (message.contains("Authentication failed")){
                AlertDialog.Builder(this)
                    .setTitle("错误")
                    .setMessage("验证码错误")
                    .setPositiveButton("确定") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
        LoginActivity.message = ""
    }


    private fun switchViewpager(currentItem:Int){
        binding.mainVp.currentItem = currentItem
        // An index outside 0..2 would leave every icon unselected.
        binding.mainRemoteIcon.isSelected = currentItem == 0
        binding.mainEquipIcon.isSelected = currentItem == 1
        binding.mainMineIcon.isSelected = currentItem == 2
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mainModel.getUserDetails()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stringEvent(event: String) {
       // A profile update reloads the details. Logout returns to tab 0 because tab 1 requires a
       // login.
       if (event == "updateUserInfoSuccess"){
           mainModel.getUserDetails()
       }else if (event == "userLogoutEvent"){
           logout()
           switchViewpager(0)
       }
    }

    /**
     * Sticky delivery hands over a scan posted before registration. removeStickEvent at the end
     * keeps it from being delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun scanQrEvent(event: RemoteQrEvent) {
       when(event.qrType){
            1 -> {
                if (LoginInfoControl.isLogin())
                    // The scan request runs after 500 ms on the Timer's own thread, not the main
                    // thread.
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            mainModel.scanData(event.data)
                        }
                    }, 500)
                else {
                    // Without a login, the dialog's confirm button opens the login screen with
                    // request value 1.
                    CommonTipsDialog.Builder(this)
                        .setTitle("您还未登录，请先登录")
                        .setCancel("取消"){ dialog, which -> dialog?.dismiss() }
                        .setConfirm("确定"){ dialog, which ->
                            com.sylelin.cn.login.ui.LoginActivity.openActivity(this,1)
                            dialog?.dismiss() }
                        .build()
                        .show()
                }
            }

           // Passes the scanned cid and psw to the remote tab, the same way as a clipboard code.
           2 -> {
               if (fragmentList.isNotEmpty()){
                   if (fragmentList[0] is RemoteFragment){
                       val remoteFragment = fragmentList[0] as RemoteFragment
                       remoteFragment.setSignAndCode(event.cid,event.psw)
                   }
               }
           }

           3 -> {
               // The toast is delayed by 600 ms. Any qrType other than 1, 2 or 3 is ignored, but
               // the event is still removed.
               Timer().schedule(object : TimerTask() {
                   override fun run() {
                       showToast("暂不支持盲盒功能")
                   }
               }, 600)
           }
       }
        removeStickEvent(event)
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.main_remote_layout -> switchViewpager(0)
            R.id.main_equip_layout -> {
                // The equipment tab is only reachable when logged in. Otherwise the login screen
                // is opened from the current top activity.
                if (LoginInfoControl.isLogin())
                    switchViewpager(1)
                else com.sylelin.cn.login.ui.LoginActivity.openActivity(ActivityUtils.getTopActivity(),1)
            }
            R.id.main_mine_layout -> switchViewpager(2)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        eventUnRegister(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the loading dialog shows, any key press hides it and is consumed, and the back key
        // does not count toward exiting.
        if (isShowLoading(this)) {
            hideLoadingDialog(this)
            return true
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun exit() {
        // Two presses within 2000 ms finish the activity and end the process. For example, presses
        // at 10000 and 11500 give 1500 ms, so the app exits. Presses at 10000 and 13000 give 3000
        // ms, so the toast shows again and clickTime becomes 13000.
        if ((System.currentTimeMillis() - clickTime) <= 2000L) {
            finish()
            exitProcess(0)
        } else {
            showToast("再按一次退出程序!")
            clickTime = System.currentTimeMillis()
        }
    }

}
