/*
 * Forwards place requests to AppRepository. Each method passes its call to launchVmRequest
 * together with the LiveData that receives the VmState result. serverList and clientList both post
 * to serverListResult, so one observer gets both lists. setServer and unSetServer send a
 * PlaceDetailsAo built from pid and hash.
 */
package com.sylelin.cn.place

import androidx.lifecycle.MutableLiveData
import com.sylelin.cn.api.AppRepository
import com.sylelin.ktxbase.model.BaseViewModel
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.net.launchVmRequest

/**
 * 场地详情VM
 */
class PlaceDetailsModel : BaseViewModel(){

    val serverListResult = MutableLiveData<VmState<MutableList<PlaceServerBean>>>()
    val setServerResult = MutableLiveData<VmState<Any>>()
    val unSetServerResult = MutableLiveData<VmState<Any>>()
    fun serverList(pid:String,pageNo:Int,pageSize:Int){
        launchVmRequest(false, {
            AppRepository.serverList(pid, pageNo , pageSize)
        },serverListResult)
    }

    /**
     * Client rows share the PlaceServerBean type, so they go into the same LiveData as server
     * rows.
     */
    fun clientList(pid:String,pageNo:Int,pageSize:Int){
        launchVmRequest(false, {
            AppRepository.clientList(pid, pageNo , pageSize)
        },serverListResult)
    }

    fun setServer(pid:String?,hash:String?){
        val placeDetailsAo = PlaceDetailsAo()
        placeDetailsAo.pid = pid
        placeDetailsAo.hash = hash
        launchVmRequest({
            AppRepository.setServer(placeDetailsAo)
        },setServerResult)
    }

    fun unSetServer(pid:String?,hash: String?){
        val placeDetailsAo = PlaceDetailsAo()
        placeDetailsAo.pid = pid
        placeDetailsAo.hash = hash
        launchVmRequest({
            AppRepository.unSetServer(placeDetailsAo)
        },unSetServerResult)
    }
}
