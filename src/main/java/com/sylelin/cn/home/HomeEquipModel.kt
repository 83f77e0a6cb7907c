package com.sylelin.cn.home

import androidx.lifecycle.MutableLiveData
import com.sylelin.cn.api.AppRepository
import com.sylelin.cn.organize.OrganizationBean
import com.sylelin.ktxbase.model.BaseViewModel
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.net.launchVmRequest

/**
 * 设备页：组织列表与所选组织的设备组
 */
class HomeEquipModel : BaseViewModel() {
    val organizationList = MutableLiveData<VmState<List<OrganizationBean>>>()
    val groupList = MutableLiveData<VmState<List<EquipGroupBean>>>()

    // Named with _2 because getOrganizationList is already the JVM getter of organizationList
    fun getOrganizationList_2() {
        launchVmRequest({ AppRepository.organizationList() }, organizationList)
    }

    /**
     * A null oid sends no request.
     */
    fun getGroupList(oid: Int?) {
        if (oid == null) return
        launchVmRequest({ AppRepository.groupList(oid) }, groupList)
    }
}
