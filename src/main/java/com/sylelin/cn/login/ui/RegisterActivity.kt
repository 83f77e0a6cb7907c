/*
 * Registration screen: the phone number and code come from the embedded CodeLayoutFragment, the
 * password from a text field, and the scene from a four-column grid, and they are sent to
 * RegisterModel.startRegister only after the agreement box is selected. The scene list is
 * requested once on setup, and its observer fills the grid with the first entry preselected. A
 * successful registration starts a Timer that opens LoginActivity after 3000 ms and finishes this
 * screen. onDestroy cancels that timer.
 */
package com.sylelin.cn.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.sylelin.cn.R
import com.sylelin.cn.databinding.ActivityRegisterBinding
import com.sylelin.cn.h5.AppH5Activity
import com.sylelin.cn.login.adapter.RegisterModeAdapter
import com.sylelin.cn.login.bean.SceneBean
import com.sylelin.cn.login.fragment.CodeLayoutFragment
import com.sylelin.cn.login.model.RegisterModel
import com.sylelin.ktxbase.annotation.BarType
import com.sylelin.ktxbase.annotation.Mode
import com.sylelin.ktxbase.base.BaseActivity
import com.sylelin.ktxbase.extension.extraDelegate
import com.sylelin.ktxbase.extension.getStatusBarHeight
import com.sylelin.ktxbase.extension.gone
import com.sylelin.ktxbase.extension.sFinish
import com.sylelin.ktxbase.extension.setVisible
import com.sylelin.ktxbase.extension.showToast
import com.sylelin.ktxbase.extension.visible
import com.sylelin.ktxbase.net.VmResult
import java.util.Timer
import java.util.TimerTask

@BarType(Mode.WHITE_IMAGE)
class RegisterActivity : BaseActivity<ActivityRegisterBinding>(), View.OnClickListener {

    private val registerModel: RegisterModel by viewModels()

    /**
     * Read from the launching intent and 0 when the extra is absent; only the value 1 shows the
     * toolbar.
     */
    private val registerFlag: Int by extraDelegate(REGISTER_FLAG, 0)

    private val registerModeAdapter = RegisterModeAdapter()

    /**
     * Null until a registration succeeds; each success assigns a new Timer here so onDestroy can
     * cancel it.
     */
    private var timer: Timer? = null

    override fun afterInit(savedInstanceState: Bundle?) {
        // Adds a top margin equal to the status bar height so the content sits below it; the cast
        // requires the parent to be a RelativeLayout.
        val params = binding.registerContent.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, getStatusBarHeight(), 0, 0)
        binding.registerContent.layoutParams = params

        binding.registerToolbar.setVisible(registerFlag == 1)

        initRegisterMode()

        binding.registerCheck.setOnClickListener(this)
        binding.tvRegister.setOnClickListener(this)
        binding.registerBack.setOnClickListener(this)
        binding.registerAgreement.setOnClickListener(this)
        binding.registerPrivacy.setOnClickListener(this)

        // The answer arrives through sceneListResult, whose observer is set up in createObserver.
        registerModel.sceneList()

        // This is the first access to the lazy codeFragment, so the layout must already hold the
        // fragment with id register_code_fragment.
        codeFragment.setCodeType(1)
    }

    override fun createObserver() {
        registerModel.run {
            registerResult.observe(
                this@RegisterActivity, RegisterResultObserver<Any>(VmResult<Any>().apply {
                    onSuccess = {
                        showToast("注册成功，请进入登录页面登录")
                        // Go to the login page after a short delay; leaving earlier cancels it
                        timer = Timer().apply { schedule(
                            object : TimerTask() {
                                // Runs on the Timer's background thread after 3000 ms, not on the
                                // main thread.
                                override fun run() {
                                    LoginActivity.openActivity(
                                        this@RegisterActivity,
                                        1
                                    )
                                    this@RegisterActivity.sFinish()
                                }
                            },
                            3000
                        ) }
                    }
                    onError = { showToast(it.errorMsg) }
                })
            )

            sceneListResult.observe(
                this@RegisterActivity, RegisterSceneObserver<Any>(VmResult<List<SceneBean>>().apply {
                    onSuccess = {
                        it?.apply {
                            // Preselecting the first scene means getSelectSceneId returns an id
                            // whenever the list is non-empty; an empty list leaves no scene
                            // selected.
                            if (isNotEmpty()) this[0].isSelect = true
                            registerModeAdapter.setNewInstance(toMutableList())
                        }
                    }
                })
            )
        }
    }

    private fun initRegisterMode() {
        binding.rvRegisterMode.layoutManager = GridLayoutManager(this, 4)
        binding.rvRegisterMode.adapter = registerModeAdapter
        registerModeAdapter.setOnItemClickListener { _, _, position ->
            val datas = registerModeAdapter.data
            // Tapping the selected item does nothing, and any other tap moves the selection, so
            // exactly one item stays selected once one is.
            if (!datas[position].isSelect) {
                datas.forEach { it.isSelect = false }
                datas[position].isSelect = true
                registerModeAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Looked up once on first access; the cast throws if the id is missing or belongs to another
     * fragment type.
     */
    val codeFragment: CodeLayoutFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.register_code_fragment) as CodeLayoutFragment
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.registerBack -> sFinish()
            binding.registerCheck -> {
                // The box is a view toggled through isSelected. Selecting it hides the tip, but
                // clearing it does not show the tip again; only a register tap does that.
                binding.registerCheck.isSelected = !binding.registerCheck.isSelected
                if (binding.registerCheck.isSelected) {
                    binding.registerTips.gone()
                }
            }
            binding.tvRegister -> {
                // Without the agreement selected, the tip is shown and no request is made.
                if (!binding.registerCheck.isSelected) {
                    binding.registerTips.visible()
                    return
                }
                val phone:String = codeFragment.phone
                val code:String = codeFragment.code
                // Only the password is trimmed; the phone number and code are passed exactly as
                // the fragment returns them.
                val pwd:String = binding.registerPwd.text.toString().trim()
                registerModel.startRegister(phone,code,pwd,getSelectSceneId())
            }

            binding.registerAgreement -> {
                AppH5Activity.openActivity(this, "许可协议", "https://app.example/protocal.html")
            }

            binding.registerPrivacy -> {
                AppH5Activity.openActivity(this, "隐私协议", "https://app.example/private.html ")
            }
        }
    }

    /**
     * Returns the id of the last selected item, which is the only one under the grid's
     * single-selection rule. Returns null for an empty list or when nothing is selected.
     */
    private fun getSelectSceneId():Int?{
        val list = registerModeAdapter.data
        var sceneId:Int? = null
        list.forEach {
            if(it.isSelect){
                sceneId = it.id
            }
        }

        return sceneId
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending navigation so LoginActivity is not opened after this screen is
        // destroyed.
        timer?.cancel()
    }

    companion object {
        const val REGISTER_FLAG = "register_flag"

        /**
         * The flag travels as the REGISTER_FLAG extra; passing 1 shows the toolbar on the new
         * screen.
         */
        fun openActivity(context: Context, flag: Int) {
            val intent = Intent(context, RegisterActivity::class.java)
            intent.putExtra(REGISTER_FLAG, flag)
            context.startActivity(intent)
        }
    }

}
