/*
 * Shows a feedback screen where the user picks one problem type from a list, writes up to 200
 * characters and submits them through SuggestionModel. Rows come from createSuggestionData into
 * SuggestionAdapter, and a click handler keeps at most one checkable row selected. Submitting
 * reads the selected row's title and the trimmed text, and the model publishes request states to
 * suggestionResult. The observer set up in createObserver turns those states into success, error
 * and loading-dialog handling. A keyboard listener shifts the form up while the soft keyboard is
 * open.
 */
package com.sylelin.cn.suggest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.sylelin.cn.databinding.ActivitySuggestionBinding
import com.sylelin.ktxbase.base.BaseActivity
import com.sylelin.ktxbase.extension.dpToPx
import com.sylelin.ktxbase.extension.gone
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.extension.showToast
import com.sylelin.ktxbase.extension.visible
import com.sylelin.ktxbase.net.VmResult
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.utils.SoftKeyBoardListener
import com.sylelin.ktxbase.weight.EmojiInputFilter
import com.sylelin.ktxbase.weight.WrapContentLinearLayoutManager

//意见反馈页面
class SuggestionActivity : BaseActivity<ActivitySuggestionBinding>(), View.OnClickListener {
    private val suggestionModel: SuggestionModel by viewModels()
    private val suggestionAdapter = SuggestionAdapter()

    companion object {
        fun openActivity(context: Context) {
            context.startActivity(Intent(context, SuggestionActivity::class.java))
        }
    }


    override fun afterInit(savedInstanceState: Bundle?) {
        initRv()
        SoftKeyBoardListener.setListener(this,object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener{
            override fun keyBoardShow(height: Int) {
                // Shifts the form up by a fixed 150dp whatever keyboard height is reported;
                // keyBoardHide puts it back at 0.
                binding.suggestionContent.translationY=-dpToPx(150).toFloat()
            }

            override fun keyBoardHide(height: Int) {
                binding.suggestionContent.translationY=0f
            }

        })
        binding.suggestionSubmit.setOnClickListener(this)
        binding.suggestionEdit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.suggestionLength.text="${s?.toString()?.length}/200"
            }
        })
        // LengthFilter caps input at 200 characters before EmojiInputFilter runs.
        binding.suggestionEdit.filters= arrayOf(InputFilter.LengthFilter(200), EmojiInputFilter())
    }

    override fun createObserver() {
        // This single holder's callbacks are called from the observer below for each state change.
        val result = VmResult<Any?>()
        result.onSuccess = {
            binding.suggestionContent.gone()
            binding.suggestionSuccess.visible()
        }
        // Only error code 500 shows a toast; other error codes give the user no feedback here.
        result.onError = {
            if (it.errorCode==500){
                "提交失败，请检查意见内容，去除表情等特殊字符".showToast()
            }
        }
        // 根据请求状态分发回调，并控制顶层页面的加载框
        suggestionModel.suggestionResult.observe(this, Observer { state ->
            when (state) {
                is VmState.Loading -> {
                    result.onLoading()
                    if (state.showLoading) {
                        // The dialog is shown on whichever activity is on top, not necessarily
                        // this one.
                        ActivityUtils.getTopActivity().showLoadingDialog()
                    }
                }
                is VmState.Success -> result.onSuccess(state.data)
                is VmState.Error -> result.onError(state.error)
                is VmState.Complete -> {
                    result.onComplete()
                    if (state.showLoading) {
                        ActivityUtils.getTopActivity().hideLoadingDialog()
                    }
                }
                else -> {
                    // Any other state hides the dialog even when showLoading was false.
                    result.onComplete()
                    ActivityUtils.getTopActivity().hideLoadingDialog()
                }
            }
        })
    }
    private fun initRv() {
        binding.suggestionRv.layoutManager = WrapContentLinearLayoutManager(this)
        binding.suggestionRv.adapter = suggestionAdapter

        // Only a checkable, unselected row can be clicked into the selection; all rows are cleared
        // first. Clicking the selected row does nothing, so a selection can't be cleared.
        suggestionAdapter.setOnItemClickListener { _, _, i ->
            val data = suggestionAdapter.data
            if (data[i].canCheck&&!data[i].isSelect){
                data.forEach {
                    it.isSelect=false
                }
                data[i].isSelect=true
                // A full refresh is used because the previously selected row can be at any
                // position.
                suggestionAdapter.notifyDataSetChanged()
            }
        }
        suggestionAdapter.setNewInstance(createSuggestionData())
    }
    private fun submit(){
        // Takes the title of the first selected row; with no selection, submit silently does
        // nothing.
        var type:String?=null
        for (bean in suggestionAdapter.data) {
            if (bean.isSelect){
                type=bean.title
                break
            }
        }
        if (type!=null){
            val content=binding.suggestionEdit.text.toString()
            // Empty text after trimming is rejected in submitSuggestion, not here.
            suggestionModel.submitSuggestion(type,content.trim())
        }
    }

    override fun onClick(v: View?) {
        when(v){
            binding.suggestionSubmit->{
                submit()
            }
        }
    }
}
