/*
 * Base activity that inflates the binding named by the subclass's type argument, sets it as
 * content, styles the status bar, then calls afterInit and createObserver in that order. The
 * activity is added to ActivityUtils at the start of onCreate and removed at the end of onDestroy.
 * While isShowLoading() is true, touches are swallowed and back only hides the loading dialog.
 */
package com.sylelin.ktxbase.base

import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.ViewBindingUtil
import com.sylelin.ktxbase.annotation.BarType
import com.sylelin.ktxbase.annotation.Mode
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.isShowLoading
import com.sylelin.ktxbase.utils.ActivityUtils
import com.sylelin.ktxbase.utils.setTranslucentStatus

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityUtils.addActivity(this)
        super.onCreate(savedInstanceState)
        // Done before afterInit so subclasses can use binding there; reading it earlier throws
        // because it is lateinit.
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(binding.root)
        //沉浸式状态栏
        immersiveState()
        afterInit(savedInstanceState)
        createObserver()
    }

    protected abstract fun afterInit(savedInstanceState: Bundle?)

    protected abstract fun createObserver()

    /**
     * 状态栏处理
     * 有注解时按注解设置，否则使用默认设置
     *
     *  PS:在子类中写 ：@BarType(Mode.WHITE_IMAGE)来设置状态栏样式
     */
    private fun immersiveState() {
        // Read from the runtime class, so the annotation goes on the concrete subclass; for
        // example @BarType(Mode.DARK_IMAGE) gives setTranslucentStatus(true, true).
        val barType: BarType? = this::class.java.getAnnotation(BarType::class.java)
        if (barType != null) {
            when (barType.value) {
                Mode.DARK -> setTranslucentStatus(true, false)
                Mode.WHITE -> setTranslucentStatus(false, false)
                Mode.DARK_IMAGE -> setTranslucentStatus(true, true)
                Mode.WHITE_IMAGE -> setTranslucentStatus(false, true)
                else -> {}
            }
        }
        if (barType == null) {
            //默认状态栏字体颜色为黑色
            setTranslucentStatus(true, false)
        }
    }

    /**
     * 请求数据中弹出加载dialog时，不分发触摸事件
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false without calling super means no view receives the event.
        return if (isShowLoading()) {
            false
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    /**
     * 监听 请求数据中 弹出的dialog 返回 时dialog消失，而页面不消失
     */
    override fun onBackPressed() {
        if (isShowLoading()) {
            hideLoadingDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Closes any loading dialog before the activity's window goes away.
        hideLoadingDialog()
        super.onDestroy()
        ActivityUtils.removeActivity(this)
    }

}
