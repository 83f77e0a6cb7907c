/*
 * Holds the loading state of the organization list. getOrganizationList passes
 * AppRepository.organizationList together with the organizationList LiveData to launchVmRequest,
 * which the activity observes.
 */
package com.sylelin.cn.organize

import androidx.lifecycle.MutableLiveData
import com.sylelin.cn.api.AppRepository
import com.sylelin.ktxbase.model.BaseViewModel
import com.sylelin.ktxbase.net.launchVmRequest
import com.sylelin.ktxbase.net.VmState

class MyOrganizationModel: BaseViewModel() {
    val organizationList = MutableLiveData<VmState<List<OrganizationBean>>>()
     fun getOrganizationList() {
        launchVmRequest({
            AppRepository.organizationList()
        }, organizationList)
    }

}
