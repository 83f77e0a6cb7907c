/*
 * Edits a single name or email field and hands the result back through an event. openActivity
 * starts it with a type and the current value as extras. Flag 2 sets up the name form and flag 4
 * the email form, both prefilled with content. On save, the trimmed text is checked and posted as
 * an EditEvent whose category is the same flag, and the activity finishes, so the receiver tells
 * name from email by that category.
 */
package com.sylelin.cn.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import com.sylelin.cn.databinding.ActivityPersonalEditBinding
import com.sylelin.ktxbase.base.BaseActivity
import com.sylelin.ktxbase.extension.ExtraDelegate
import com.sylelin.ktxbase.extension.isEmail
import com.sylelin.ktxbase.extension.postEvent
import com.sylelin.ktxbase.extension.sFinish
import com.sylelin.ktxbase.extension.showToast
import com.sylelin.ktxbase.weight.EmojiInputFilter

class PersonalEditActivity : BaseActivity<ActivityPersonalEditBinding>(),View.OnClickListener {

    private val flag: Int by ExtraDelegate(PERSONAL_EDIT_TYPE, 2)

    private val content: String by ExtraDelegate(PERSONAL_EDIT_CONTENT, "")

    override fun createObserver() {
    }

    override fun afterInit(savedInstanceState: Bundle?) {
        if (flag == 2){
            binding.editToolBar.setTitle("编辑姓名")
            binding.editTitle.text = "姓名:"
            binding.editText.setText(content)
            // Limits names to 16 characters.
            binding.editText.setFilters(arrayOf(InputFilter.LengthFilter(16),EmojiInputFilter()))
        }else if (flag == 4){
            binding.editToolBar.setTitle("编辑邮箱")
            binding.editTitle.text = "邮箱:"
            binding.editText.setText(content)
        }
        binding.editSave.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v){
            binding.editSave ->{
                var inputText = binding.editText.text.toString().trim()

                // Whitespace-only input trims to empty and is rejected; any flag other than 2
                // names the field as email in the toast.
                if (inputText.isEmpty()){
                    ((if (flag == 2) "名称" else "邮箱") + "不能为空").showToast()
                }else{
                    // Only email input is format-checked; names are posted as typed after
                    // trimming.
                    if (flag == 4 && !inputText.isEmail()){
                        "请输入正确的邮箱格式".showToast()
                        return
                    }
                    EditEvent(flag,inputText).postEvent()
                    sFinish()
                }
            }
        }
    }

    companion object{
        private const val PERSONAL_EDIT_TYPE = "personal_edit_type"
        private const val PERSONAL_EDIT_CONTENT = "PERSONAL_EDIT_CONTENT"

        fun openActivity(context: Context,type: Int,content: String) {
            val intent = Intent(context,PersonalEditActivity::class.java).apply {
                putExtra(PERSONAL_EDIT_TYPE,type)
                putExtra(PERSONAL_EDIT_CONTENT,content)
            }
            context.startActivity(intent)
        }
    }

}
