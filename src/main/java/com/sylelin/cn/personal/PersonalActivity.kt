/*
 * Shows the user's profile as a list of rows, lets each row be changed, and sends the changed
 * fields to the view model when the save button is pressed. Edit events, the region picker and
 * avatar uploads all end in updateRv, which writes the new content into the row with the matching
 * category and sets its isUpdate flag. updateUserInfo later reads only the flagged rows. The three
 * address lists are filled once by initAddress before showAddress reads them. The event bus
 * registration in afterInit is paired with the unregistration in onDestroy.
 */
package com.sylelin.cn.personal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.utilcode.util.ActivityUtils
import com.ralrafen.Matisse
import com.sylelin.cn.address.AddressInfoPO
import com.sylelin.cn.address.getAddressList
import com.sylelin.cn.databinding.ActivityPersonalBinding
import com.sylelin.cn.edit.EditEvent
import com.sylelin.ktxbase.base.BaseActivity
import com.sylelin.ktxbase.extension.eventRegister
import com.sylelin.ktxbase.extension.eventUnRegister
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.postEvent
import com.sylelin.ktxbase.extension.sFinish
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.extension.showToast
import com.sylelin.ktxbase.net.VmResult
import com.sylelin.ktxbase.net.VmState
import com.sylelin.ktxbase.weight.WrapContentLinearLayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalActivity : BaseActivity<ActivityPersonalBinding>(), View.OnClickListener {

    /**
     * Lazily created view model; createObserver watches its updateResult and uploadResult.
     */
    private val personalModel by viewModels<PersonalModel>()
    private val personalAdapter = PersonalAdapter()
    //三个存地址的集合,分别对应省,市,区
    private val provinceItems = mutableListOf<AddressInfoPO>()
    /**
     * cityItems[i] holds the cities of provinceItems[i], and areaItems[i][j] holds the areas of
     * city j in province i; the three lists must stay index-aligned because the picker returns
     * positions into all of them.
     */
    private val cityItems = mutableListOf<MutableList<AddressInfoPO>>()
    private val areaItems = mutableListOf<MutableList<MutableList<AddressInfoPO>>>()

    /**
     * Registering here lets editEvent receive bus events until onDestroy unregisters this
     * activity.
     */
    override fun afterInit(savedInstanceState: Bundle?) {
        eventRegister(this)
        binding.personalSave.setOnClickListener(this)
        initRv()
        initAddress()
    }


    private fun initRv() {
        binding.personalRv.layoutManager = WrapContentLinearLayoutManager(this)
        binding.personalRv.adapter = personalAdapter
        // A tapped row is handed to click together with this activity.
        personalAdapter.setOnItemClickListener { adapter, view, position ->
            click(personalAdapter.data[position], this)
        }
        personalAdapter.setNewInstance(createDefaultPersonalData())
    }

    /**
     * Finds the first row whose category matches, stores the content, marks it changed and redraws
     * only that row; an empty list or a category with no row changes nothing. For example, with
     * rows of categories [1, 2, 4, 6], category 6 updates index 3.
     */
    private fun updateRv(category: Int, content: String?) {
        val data = personalAdapter.data
        val size = data.size
        if (size > 0) {
            var i = 0
            // Returns on the first match, so if two rows share a category only the earlier one is
            // updated.
            while (true) {
                val j = i + 1
                val bean = data[i]
                if (bean.category == category) {
                    bean.content = content
                    bean.isUpdate = true
                    personalAdapter.notifyItemChanged(i)
                    return
                }
                if (j >= size) {
                    return
                }
                i = j
            }
        }
    }
    private fun initAddress() {
        //通过工具类保存地址
        for (proBean in getAddressList(this) ?: return) {
            val cityItemsNet: MutableList<AddressInfoPO> = ArrayList()
            val areaItemsNet: MutableList<MutableList<AddressInfoPO>> = ArrayList()
            for (city in proBean.children) {
                // Only the city's code and name are copied; its areas go into areaItemsTemp
                // instead.
                cityItemsNet.add(AddressInfoPO(city.code, city.name))
                val areaItemsTemp: MutableList<AddressInfoPO> = ArrayList()
                for (area in city.children) {
                    areaItemsTemp.add(area)
                }
                areaItemsNet.add(areaItemsTemp)
            }
            // The province, its cities and its areas are appended in the same pass, which keeps
            // the three lists aligned by index.
            provinceItems.add(AddressInfoPO(proBean.code, proBean.name))
            cityItems.add(cityItemsNet)
            areaItems.add(areaItemsNet)
        }
    }

    fun showAddress() {
        //配置
        val pvOptions =
            OptionsPickerBuilder(this) { options1, options2, options3, v ->
                // 返回的分别是三个级别的选中位置
                // Joined as "province,city,area", e.g. "A,B,C". updateUserInfo splits on the same
                // comma back into the three parts, so both places must use one separator. Category
                // 6 is the region row.
                val s = provinceItems[options1].name + "," + cityItems[options1][options2].name + "," + areaItems[options1][options2][options3].name
                updateRv(6,s)
            }
                .setTitleText("选择地区")
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setDividerColor(Color.parseColor("#dedede"))
                .setSubmitColor(Color.parseColor("#000000"))
                .setCancelColor(Color.parseColor("#000000"))
                .setDecorView(window.decorView.findViewById(android.R.id.content))
                .build<AddressInfoPO>()
        // Passes the lists that initAddress filled, so the picker's three columns follow the same
        // index layout.
        pvOptions.setPicker(provinceItems, cityItems, areaItems)
        pvOptions.show()
    }


    override fun createObserver() {
        val updateVmResult = VmResult<Any?>()
        // A saved profile is announced with the "updateUserInfoSuccess" event before this screen
        // closes.
        updateVmResult.onSuccess = {
            postEvent("updateUserInfoSuccess")
            sFinish()
        }
        updateVmResult.onError = { e ->
            if (e.errorCode == 500){
                showToast("保存失败,请检查文字格式,去除表情等特殊字符")
            } else {
                showToast(e.errorMsg)
            }
        }
        personalModel.updateResult.observe(this, vmObserver(updateVmResult))

        val uploadVmResult = VmResult<String>()
        uploadVmResult.onSuccess = {
            it?.let { it1 -> updateRv(category = 1, it1) }
        }
        uploadVmResult.onError = { e ->
            showToast(e.errorMsg)
        }
        personalModel.uploadResult.observe(this, vmObserver(uploadVmResult))


    }

    //根据状态分发到对应回调,并控制加载框的显示与隐藏
    private fun <T> vmObserver(result: VmResult<T>) = Observer<VmState<T>> { state ->
        when (state) {
            is VmState.Loading -> {
                result.onLoading.invoke()
                if (state.showLoading) {
                    ActivityUtils.getTopActivity().showLoadingDialog()
                }
            }
            is VmState.Success -> {
                result.onSuccess.invoke(state.data)
            }
            is VmState.Error -> {
                result.onError.invoke(state.error)
            }
            is VmState.Complete -> {
                result.onComplete.invoke()
                if (state.showLoading) {
                    ActivityUtils.getTopActivity().hideLoadingDialog()
                }
            }
            else -> {
                result.onComplete.invoke()
                ActivityUtils.getTopActivity().hideLoadingDialog()
            }
        }
    }

    //修改用户信息
    private fun updateUserInfo() {
        var avatar:String?=null
        var email:String? = null
        var name:String? = null
        var province:String?=null
        var city:String?=null
        var area:String?=null
        personalAdapter.data.forEach {
            if (it.isUpdate){
                when(it.category){
                    1,2,4,6-> {
                        try {
                            when (it.category) {
                                1 -> avatar = it.content
                                2 -> name = it.content
                                4 -> email = it.content
                                6 -> {
                                    it.content?.let {
                                        val split = it.split(",")
                                        province = split[0]
                                        city = split[1]
                                        area = split[2]
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        // Runs even when no row was flagged, in which case all six arguments are null.
        personalModel.updateUserInfo(name,email,province,city,area,avatar)
    }

    /**
     * Delivered on the main thread, so updateRv can touch the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun editEvent(event:EditEvent){
        updateRv(category = event.category,content = event.content)
    }


    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Null data returns before the request code is checked.
        if (data == null) {
            return
        }
        // Only request code 26 with RESULT_OK is handled.
        if (requestCode == 26 && resultCode == Activity.RESULT_OK) {
            val mMatisseSelected = Matisse.obtainResult(data)
            if (mMatisseSelected.isNullOrEmpty()) {
                return
            }
            runCatching {
                val path = mMatisseSelected[0].toString()
                val file = path.replace("file://", "")
                personalModel.uploadAvatar(file)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        eventUnRegister(this)
    }

    override fun onClick(v: View?) {
        // The save button is the only view handled here.
        when(v){
            binding.personalSave ->{
                updateUserInfo()
            }
        }
    }

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun openActivity(context: Context) {
            context.startActivity(Intent(context, PersonalActivity::class.java))
        }
    }

}
