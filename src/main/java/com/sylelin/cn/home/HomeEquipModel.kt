/*
 * ViewModel that holds two request results as VmState LiveData. Each fetch method hands a
 * repository call and its own LiveData to launchVmRequest, so organization loads and group loads
 * never share a holder.
 */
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

    // JVM name differs from the organizationList getter to avoid a signature clash
    @JvmName("fetchOrganizationList")
    fun getOrganizationList() {
        // The repository call is passed to launchVmRequest as a lambda and is not invoked here.
        launchVmRequest({ AppRepository.organizationList() }, organizationList)
    }

    /**
     * A null oid sends no request.
     */
    fun getGroupList(oid: Int?) {
        // On a null oid, groupList keeps whatever state it last held.
        if (oid == null) return
        launchVmRequest({ AppRepository.groupList(oid) }, groupList)
    }
}
