/*
 * Builds the three share options and acts on a tapped option by its category number, which is the
 * only link between the list and the dispatch. Categories 1 and 2 first show a confirmation dialog
 * and pass the category to WxObject.share2Wx only when the user confirms. Category 3 copies
 * SHARE_URL to the clipboard and shows a toast.
 */
package com.sylelin.cn.share

import android.content.Context
import com.blankj.utilcode.util.ClipboardUtils
import com.sylelin.cn.R
import com.sylelin.cn.define.SHARE_URL
import com.sylelin.cn.weight.CommonTipsDialog
import com.sylelin.cn.wxapi.WxObject
import com.sylelin.ktxbase.extension.showToast

fun createShareData():MutableList<ShareBean>{
    return arrayListOf(
        ShareBean("微信好友",R.drawable.share_haoyou,1),
        ShareBean("朋友圈",R.drawable.share_pengyouquan,2),
        ShareBean("复制链接",R.drawable.share_copy,3)
    )
}


fun ShareBean.click(context: Context){
    // A category outside 1 to 3 matches no branch, so the tap does nothing.
    when (category){
        1->{
            openWxTips(context,1)
        }

        2->{
            openWxTips(context,2)
        }

        3->{
            ClipboardUtils.copyText(SHARE_URL)
            "复制成功".showToast()
        }
    }
}


private fun openWxTips(context: Context, type:Int){
    CommonTipsDialog.Builder(context)
        .setTitle("“示例应用” 想要打开 “微信”")
        .setCancel("取消"){ di, _ -> di.dismiss() }
        .setConfirm("打开") { di, _ ->
            di.dismiss()
            // The same category value that chose this branch becomes the share type.
            wxShare(context, type)
        }
        .build()
        .show()


}

private fun wxShare(context: Context, type:Int){
    WxObject.share2Wx(context, type)
}
