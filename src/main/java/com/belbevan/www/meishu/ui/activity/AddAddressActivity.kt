/*
 * Lets the user edit one saved delivery address. On start it loads the current address from the
 * server and fills the form, and the title bar's right-hand button checks the fields and submits
 * them. Province, city and area are chosen in a three-wheel picker built from GlobalConfig's
 * address tree. The codes of the chosen entries are kept in three id fields shared by the loader,
 * the picker callback and the submit handler. Those fields start at -1, are overwritten first by
 * the loaded address and then by any later pick, and submit sends whatever they hold at that
 * moment.
 */
package com.belbevan.www.meishu.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.GlobalConfig
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.ActivityAddAddressBinding
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.interfaces.OnTitleAreaCliclkListener
import com.belbevan.www.meishu.model.AddressModel
import com.belbevan.www.meishu.model.response.AddressInfoModel
import com.belbevan.www.meishu.utils.PickerUtils

class AddAddressActivity : BaseActivity<ActivityAddAddressBinding>() {

    /**
     * -1 means no region is known; the submit path converts each id with toString, so an id never
     * set goes to the server as "-1".
     */
    private var provinceId = -1
    private var cityId = -1
    private var areaId = -1

    companion object {
        /**
         * No extras are passed, because the screen gets its data from findAddress rather than from
         * the intent.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AddAddressActivity::class.java))
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_add_address
    }

    override fun refreshPageData() {

    }

    override fun initData() {
        setMainTitle("编辑地址")
        setMainTitleRightContent("确定")
        // getData runs asynchronously, so a tap on the right button before the response arrives
        // checks whatever the fields hold at that time.
        getData()
        setOnTitleAreaCliclkListener(object : OnTitleAreaCliclkListener {
            override fun onTitleAreaClickListener(view: View) {
                when (view.id) {
                    R.id.tv_right -> {
                        val name = mBinding.edName.text.toString()
                        val phone = mBinding.edPhone.text.toString()
                        val address = mBinding.edAddressDetails.text.toString()
                        val stateName = mBinding.tvAddress.text.toString()
                        // Checks run in the order name, phone, region text, detail. The first
                        // empty field shows its toast and returns, so a tap shows at most one
                        // message. Text made only of spaces is not empty to TextUtils.isEmpty.
                        if (TextUtils.isEmpty(name)) {
                            toastHelper.show("请输入收货人")
                            return
                        }
                        if (TextUtils.isEmpty(phone)) {
                            toastHelper.show("请输入收货人手机号")
                            return
                        }
                        // The region is checked through the text view's content, not the ids. A
                        // hint set by getData is not text, so a loaded address with no stateName
                        // fails here until the user picks.
                        if (TextUtils.isEmpty(stateName)) {
                            toastHelper.show("请选择省市区")
                            return
                        }
                        if (TextUtils.isEmpty(address)) {
                            toastHelper.show("请输入详细地址")
                            return
                        }
                        // The screen closes only inside onData, so on a failed request the user
                        // stays on the form with the entered values.
                        doNetWork(apiService.editAddress(name, phone, address, provinceId.toString(), cityId.toString(), areaId.toString()), object : HttpListener<ResultModel<Any>>() {
                            override fun onData(t: ResultModel<Any>?) {
                                toastHelper.show("编辑成功")
                                finish()
                            }
                        })
                    }
                }
            }
        })
    }

    private fun getData() {
        doNetWorkNoErrViewNoErrToast(apiService.findAddress(), object : HttpListener<ResultModel<AddressInfoModel>>(){
            override fun onData(t: ResultModel<AddressInfoModel>?) {
                val bean = t?.data
                mBinding.edName.setText(bean?.tUsername)
                mBinding.edPhone.setText(bean?.tMobile)
                // When stateName is missing, only the hint is set; the ids below still take the
                // loaded codes or -1.
                if (TextUtils.isEmpty(bean?.stateName)) {
                    mBinding.tvAddress.hint = "请选择省市区"
                } else {
                    // The three names are joined with no separator here, while the picker callback
                    // puts spaces between them.
                    mBinding.tvAddress.text = buildString {
                        append(bean?.stateName)
                        append(bean?.cityName)
                        append(bean?.areaName)
                    }
                }
                mBinding.edAddressDetails.setText(bean?.tAddress)
                // A null bean or a null code falls back to -1.
                provinceId = bean?.tProvinceDic ?: -1
                cityId = bean?.tCityDic ?: -1
                areaId = bean?.tAreaDic ?: -1
            }
        })
    }

    override fun initView(view: View?) {
        showContentView()
        // The three lists are rebuilt from GlobalConfig on every tap.
        mBinding.tvAddress.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                KeyboardUtils.hideSoftInput(this@AddAddressActivity)
                val origin: List<AddressModel> = GlobalConfig.getAddressList()
                //第一级数据
                val oneList: MutableList<AddressModel.ChildrenBean> = ArrayList()
                //第二级数据
                val twoList: MutableList<List<AddressModel.ChildrenBean>> = ArrayList()
                //第三级数据
                val threeList: MutableList<List<List<AddressModel.ChildrenBean>>> = ArrayList()

                // Each province becomes a new entry holding only its code and name; twoList[i]
                // holds its cities and threeList[i][j] holds the areas of city j.
                for (i in origin) {
                    val item = AddressModel.ChildrenBean()
                    item.code = i.code
                    item.name = i.name
                    oneList.add(item)
                    // A province with no cities, or a city with no areas, adds an empty list, so
                    // each level stays aligned by index with the one above.
                    twoList.add(i.children.orEmpty())
                    val index: MutableList<List<AddressModel.ChildrenBean>> = ArrayList()
                    for (ii in i.children.orEmpty()) {
                        index.add(ii.children.orEmpty())
                    }
                    threeList.add(index)
                }

                PickerUtils.startThreeWheelPicker(
                    this@AddAddressActivity,
                    oneList,
                    twoList,
                    threeList,
                    object : PickerUtils.OnThreeSelectListener<AddressModel.ChildrenBean>{
                        // dataTwo is the chosen province's city list and dataThree that province's
                        // list of area lists, so the city is dataTwo[indexTwo] and the area is
                        // dataThree[indexTwo][indexThree]. For example, indexTwo=1 and
                        // indexThree=0 give city 1 of that province and area 0 of that city.
                        override fun onSelect(
                            indexOne: Int,
                            dataOne: AddressModel.ChildrenBean?,
                            indexTwo: Int,
                            dataTwo: List<AddressModel.ChildrenBean>?,
                            indexThree: Int,
                            dataThree: List<List<AddressModel.ChildrenBean>>?
                        ) {
                            mBinding.tvAddress.text = buildString {
                                append(dataOne?.name).append(" ")
                                // getOrNull with ?: "" keeps an empty level from throwing; the
                                // text then ends in a space with no name after it.
                                append(dataTwo?.getOrNull(indexTwo)?.name ?: "").append(" ")
                                append(dataThree?.getOrNull(indexTwo)?.getOrNull(indexThree)?.name ?: "")
                            }
                            // The ids use the same lookups as the text above and fall back to -1
                            // when a level has no entry, which is then submitted as "-1".
                            provinceId = dataOne?.code?: -1
                            cityId = dataTwo?.getOrNull(indexTwo)?.code ?: -1
                            areaId = dataThree?.getOrNull(indexTwo)?.getOrNull(indexThree)?.code ?: -1
                        }

                    })
            }
        })
    }
}
