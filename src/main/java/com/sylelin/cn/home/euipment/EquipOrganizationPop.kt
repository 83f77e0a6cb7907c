/*
 * Popup listing organizations to choose from. Tapping an item that is not already selected clears
 * every item's selection flag and reports that item through OnSelectListener.select. Any tap
 * closes the popup, and every dismissal calls the listener's dismiss callback.
 */
package com.sylelin.cn.home.euipment

import android.content.Context
import com.sylelin.cn.databinding.PopEquipOrganizationBinding
import com.sylelin.cn.home.EquipOrganizationAdapter
import com.sylelin.cn.organize.OrganizationBean
import com.sylelin.ktxbase.base.BasePopWindow
import com.sylelin.ktxbase.weight.WrapContentLinearLayoutManager

class EquipOrganizationPop(
    context: Context, val orList: MutableList<OrganizationBean>, val onSelectListener: OnSelectListener?
) :
    BasePopWindow<PopEquipOrganizationBinding>(context, true) {

    private val mAdapter = EquipOrganizationAdapter()

    init {
        // Registered in init, so dismiss is reported both after a tap and when the popup is closed
        // another way.
        this.setOnDismissListener {
            onSelectListener?.dismiss()
        }
        this.initRv()
    }

    private fun initRv() {
        with(binding.popEquipRv) {
            layoutManager = WrapContentLinearLayoutManager(mContext)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val value = mAdapter.data
            // Tapping the entry that is already selected reports nothing and only closes the
            // popup.
            if (!value[position].isSelect) {
                for (item in value) {
                    item.isSelect = false
                }
                onSelectListener?.select(value[position])
            }
            dismiss()
        }
        // The constructor's list is handed straight to the adapter as its data.
        mAdapter.setNewInstance(orList)
    }

    interface OnSelectListener {
        fun select(bean: OrganizationBean)
        fun dismiss()
    }
}
