/*
 * Shows one server's operations in a dialog: a three-column grid of items built from the server
 * bean, with the server's name, IP and MAC in the header. Tapping an item maps its operateType
 * code to one callback on the supplied listener, then closes the dialog. The listener is the only
 * way results leave the dialog.
 */
package com.sylelin.cn.place

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.sylelin.cn.databinding.DialogPlaceOperateBinding
import com.sylelin.ktxbase.base.BaseDialog

class PlaceOperateDialog(
    context: Context,
    val serverBean: PlaceServerBean,
    val listener: OnOperateListener
) : BaseDialog<DialogPlaceOperateBinding>(context) {

    private val operateAdapter = PlaceOperateAdapter()

    override fun afterInject() {

        with(binding.placeOperateRv) {
            layoutManager = GridLayoutManager(mContext, 3)
            adapter = operateAdapter
        }
        //列表数据源
        operateAdapter.setNewInstance(createOperateData(serverBean))
        operateAdapter.setOnItemClickListener { _, _, i ->
            val bean = operateAdapter.data[i]
            // Codes 0 to 7 each call one listener method; any other code calls nothing, but the
            // dialog still dismisses below.
            when (bean.operateType) {
                0 -> {
                    listener.setServer()
                }
                1 -> {
                    listener.setClient()
                }
                2 -> {
                    listener.remotePreview()
                }
                3 -> {
                    listener.remoteControl()
                }
                4 -> {
                    listener.restart()
                }
                5 -> {
                    listener.shutdown()
                }
                6 -> {
                    listener.screenShot()
                }
                7 -> {
                    listener.remoteShare()
                }
            }
            dismiss()
        }
        binding.detailsServerItemTitle.text = serverBean.pcname
        // A null lip or lmac is shown as the text "null", because the string template prints it
        // that way, for example "IP:null".
        binding.detailsServerItemIp.text = "IP:${serverBean.lip}"
        binding.detailsServerItemMac.text = "MAC:${serverBean.lmac}"
    }

    interface OnOperateListener {

        fun setServer()

        fun setClient()

        fun remotePreview()

        fun remoteControl()

        fun restart()

        fun shutdown()

        fun screenShot()

        fun remoteShare()
    }

}
