/*
 * Sends profile updates and avatar uploads through launchVmRequest. Each request publishes its
 * state into its own LiveData, so the UI observes updateResult and uploadResult separately.
 */
package com.sylelin.cn.personal

import androidx.lifecycle.MutableLiveData
import com.sylelin.cn.api.AppRepository
import com.sylelin.ktxbase.model.BaseViewModel
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.net.launchVmRequest

class PersonalModel : BaseViewModel() {

    val updateResult = MutableLiveData<VmState<Any>>()
    val uploadResult = MutableLiveData<VmState<String>>()

    fun updateUserInfo(name: String?,
                       email: String?,
                       province: String?,
                       city: String?,
                       area: String?,
                       avatar: String?) {
        // All six fields are copied as given, so null arguments are passed on as null.
        val ao = UpdateUserAo()
        ao.name = name
        ao.email = email
        ao.province = province
        ao.city = city
        ao.area = area
        ao.avatar = avatar
        launchVmRequest ({
            AppRepository.updateUserInfo(ao)
        },updateResult)
    }

    fun uploadAvatar(filePath: String) {
        launchVmRequest ({
            // The upload takes a local file path, and its state, carrying a String, goes to
            // uploadResult.
            AppRepository.uploadAvatar(filePath)
        },uploadResult)
    }
}
