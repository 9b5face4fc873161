/*
 * Once the package list arrives, builds a bottom, screen-wide dialog that lists the packages. One
 * local list backs the adapter, the row click handler and the pay button. Tapping a choosable row
 * flips its isSelect and recomputes the displayed total. The pay button joins the selected
 * packages' cprowGuid values with commas and sends them to the order-commit screen.
 */
package com.belbevan.www.meishu.ui.activity

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.response.CoursePackageBuyModel
import com.belbevan.www.meishu.utils.dialog.CommDialogUtils
import java.math.BigDecimal

class ShowMoreDialogListener(private val activity: CourseDetailsActivity) : HttpListener<ResultModel<List<CoursePackageBuyModel>>>() {
    override fun onData(t: ResultModel<List<CoursePackageBuyModel>>?) {
        val view = View.inflate(activity, R.layout.layout_select_course_package, null)
        val tv_pay_all = view.findViewById<TextView>(R.id.tv_pay_all)
        val tv_to_pay = view.findViewById<TextView>(R.id.tv_to_pay)
        val dialog = CommDialogUtils.showCommDialog(activity, view)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val list: MutableList<CoursePackageBuyModel> = ArrayList()
        // A null response or null data yields an empty list, so the dialog still opens, with no
        // rows.
        list.addAll(t?.data ?: ArrayList<CoursePackageBuyModel>())
        tv_to_pay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val builder = StringBuilder()
                var isSelected = false
                for (i in list.indices) {
                    if (list[i].isSelect) {
                        isSelected = true
                        builder.append(list[i].cprowGuid + ",")
                    }
                }
                // With nothing selected, the user gets a toast and the order screen is not opened.
                if (!isSelected) {
                    activity.toastHelper!!.show("请至少选择一个课包")
                    return
                }
                var select = ""
                if (builder.length != 0) {
                    // Drops the trailing comma the loop leaves, so guids g1 and g2 become "g1,g2".
                    select = builder.substring(0, builder.length - 1)
                }
                CommitOrderActivity.start(activity, activity.aimId, select, false)
            }
        })
        val iv_close = view.findViewById<ImageView>(R.id.iv_close)
        iv_close.setOnClickListener { dialog.dismiss() }
        val adapter = CourseDetailsSelectPackageAdapter(list)


        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        adapter.setEnableLoadMore(false)
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // Rows whose isCanChoose is false ignore taps, and their selection and the total
                // stay unchanged.
                if (list[position].isCanChoose) {
                    list[position].isSelect = !list[position].isSelect
                    adapter?.notifyDataSetChanged()
                    // The total is rebuilt from zero on every toggle rather than adjusted, and an
                    // empty price counts as 0.0. Prices 99.5 and 20.00 give ￥119.50, because
                    // BigDecimal addition keeps the larger scale.
                    var pay = BigDecimal("0.0")
                    for (i in list.indices) {
                        if (list[i].isSelect) {
                            pay = pay.add(BigDecimal(if (TextUtils.isEmpty(list[i].tPrice)) "0.0" else list[i].tPrice))
                        }
                    }
                    tv_pay_all.setText("￥" + pay.toString())

                }
            }

        }


        dialog.setPosition(Gravity.BOTTOM)
        dialog.showWithScreenWidth()

        // The height is set only after the dialog holds the view, because View.inflate with a null
        // root leaves the layout params unset. At a density of 3, 337dp comes to 1011px.
        val layoutParams = view.layoutParams
        layoutParams.height = ConvertUtils.dp2px(337f)
        view.layoutParams = layoutParams
    }
}
