/*
 * Loads the group place list for an oid and group id, and switches organization by oid; each call
 * hands its request to launchVmRequest along with the LiveData meant to receive its VmState.
 */
package com.sylelin.cn.home

import androidx.lifecycle.MutableLiveData
import com.sylelin.cn.api.AppRepository
import com.sylelin.cn.login.UserDetailsControl
import com.sylelin.ktxbase.extension.toBase64
import com.sylelin.ktxbase.model.BaseViewModel
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.net.launchVmRequest

class EquipGroupModel : BaseViewModel() {
    val groupPlaceList = MutableLiveData<VmState<List<EquipGroupPlaceBean>>>()
    val switchResult = MutableLiveData<VmState<Any>>()

    fun getGroupList(oid: Int, groupId: Int) {
        // A fixed group name is passed through toBase64 and sent with the current user id.
        val name = "公司分组".toBase64()
        launchVmRequest({
            AppRepository.getPlacePage(oid, groupId, name, UserDetailsControl.userId)
        }, groupPlaceList)
    }

    fun organizationSwitch(oid: Int) {
        launchVmRequest({ AppRepository.organizationSwitch(oid) }, switchResult)
    }
}
