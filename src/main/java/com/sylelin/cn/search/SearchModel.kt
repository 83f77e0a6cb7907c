/*
 * Runs a search through AppRepository for a text and an oid, and hands the call with searchResult
 * to launchVmRequest so the outcome reaches observers.
 */
package com.sylelin.cn.search

import androidx.lifecycle.MutableLiveData
import com.sylelin.cn.api.AppRepository
import com.sylelin.cn.home.EquipGroupPlaceBean
import com.sylelin.ktxbase.model.BaseViewModel
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.net.launchVmRequest

class SearchModel : BaseViewModel() {

    val searchResult = MutableLiveData<VmState<List<EquipGroupPlaceBean>>>()


    fun search(text: String?, oid: Int) {
        // A null or empty text starts no request, so searchResult keeps its previous value.
        if (text?.isNotEmpty() == true) {
            launchVmRequest({
                AppRepository.search(text, oid)
            }, searchResult)
        }
    }

}
