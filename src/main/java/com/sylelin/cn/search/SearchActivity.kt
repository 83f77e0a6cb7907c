/*
 * Searches within one scope given by the title and oid extras, showing matches as equipment group
 * place rows that open PlaceDetailsActivity when tapped. The keyboard search action and the search
 * icon both send the trimmed input and oid to SearchModel.search, and the activity observes
 * searchResult. A successful result replaces the adapter's data, and completion shows an empty
 * view if no rows remain. Loading and Complete states show and hide the loading dialog on the top
 * activity when their showLoading flag is set.
 */
package com.sylelin.cn.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.sylelin.cn.R
import com.sylelin.cn.databinding.ActivitySearchBinding
import com.sylelin.cn.home.EquipGroupAdapter
import com.sylelin.cn.home.EquipGroupPlaceBean
import com.sylelin.cn.place.PlaceDetailsActivity
import com.sylelin.ktxbase.base.BaseActivity
import com.sylelin.ktxbase.extension.extraDelegate
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.net.VmResult
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.weight.WrapContentLinearLayoutManager

class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    private val searchModel: SearchModel by viewModels()

    private val equipGroupAdapter = EquipGroupAdapter()

    /**
     * Both extras are read under the keys openActivity writes; a missing title falls back to an
     * empty string and a missing oid to 0.
     */
    private val title by extraDelegate("SearchTitle", "")
    private val oid by extraDelegate("SearchTitleOid", 0)

    override fun afterInit(savedInstanceState: Bundle?) {
        binding.searchToolBar.setTitle(title)
        binding.searchRv.layoutManager = WrapContentLinearLayoutManager(this)
        binding.searchRv.adapter = equipGroupAdapter

        equipGroupAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = equipGroupAdapter.data[position]
            PlaceDetailsActivity.openActivity(this, bean)
        }

        binding.searchText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchModel.search(binding.searchText.text.toString().trim(), oid)
                }
                // Returning false leaves the event unconsumed, so the editor still runs its
                // default handling after a search.
                return false
            }

        })

        binding.equipSearchIcon.setOnClickListener {
            searchModel.search(binding.searchText.text.toString().trim(), oid)
        }
    }

    override fun createObserver() {
        val result = VmResult<List<EquipGroupPlaceBean>>().apply {
            // A null list stays null through the safe call instead of becoming an empty list.
            onSuccess = {
                equipGroupAdapter.setNewInstance(it?.toMutableList())
            }
            onComplete = {
                if (equipGroupAdapter.data.isEmpty()) {
                    // The empty view is set only after a request completes with no rows, for
                    // example when a search returns an empty list.
                    equipGroupAdapter.setEmptyView(R.layout.xuan_status_empty)
                }
            }
        }
        // Dispatch each request state to the result callbacks and the loading dialog
        searchModel.searchResult.observe(this, Observer { state ->
            when (state) {
                is VmState.Loading -> {
                    result.onLoading()
                    if (state.showLoading) {
                        ActivityUtils.getTopActivity().showLoadingDialog()
                    }
                }
                is VmState.Success -> result.onSuccess(state.data)
                is VmState.Error -> result.onError(state.error)
                is VmState.Complete -> {
                    result.onComplete()
                    if (state.showLoading) {
                        ActivityUtils.getTopActivity().hideLoadingDialog()
                    }
                }
                else -> {
                    // Any other state also runs onComplete, so the empty-view check happens here
                    // too, and the dialog is hidden regardless of showLoading.
                    result.onComplete()
                    ActivityUtils.getTopActivity().hideLoadingDialog()
                }
            }
        })
    }

    companion object {
        fun openActivity(context: Context, title: String, oid: Int) {
            context.startActivity(Intent(context, SearchActivity::class.java).apply {
                putExtra("SearchTitle", title)
                putExtra("SearchTitleOid", oid)
            })
        }
    }
}
