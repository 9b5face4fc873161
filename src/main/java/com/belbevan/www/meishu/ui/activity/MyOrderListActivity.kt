/*
 * Shows the signed-in user's orders in a pull-to-refresh list and reloads them from
 * apiService.myOrder() on every onResume, on each swipe and from refreshPageData. getData rebuilds
 * the shared list in place and notifies the adapter, which initAdapter built around that same list
 * object, so the list must be changed, never reassigned. Each response entry is wrapped in an
 * OrderModel whose type, 1 or 2, picks one of the two row layouts registered in
 * RecyclerViewAdapter. Tapping a row opens OrderDetailsActivity with that row's order number.
 */
package com.belbevan.www.meishu.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.LayoutRecyclerviewWithRefreshBinding
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.response.OrderListModel
import com.belbevan.www.meishu.model.response.OrderModel
import com.belbevan.www.meishu.utils.ResUtils
import com.belbevan.www.meishu.utils.expand.glide.GlideHelper
import com.belbevan.www.zhulishitidian.utils.expand.bindColor
import org.joda.time.DateTime

class MyOrderListActivity : BaseActivity<LayoutRecyclerviewWithRefreshBinding>() {
    override fun getContentViewId(): Int {
        return R.layout.layout_recyclerview_with_refresh
    }

    override fun initData() {
        initAdapter()
        showDialog()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyOrderListActivity::class.java))
        }
    }

    private var adapter: RecyclerViewAdapter? = null
    /**
     * Same object the adapter renders, so getData only clears and refills it; assigning a new list
     * here would leave the adapter showing stale rows.
     */
    private var list: MutableList<OrderModel> = mutableListOf()

    /**
     * The list is fetched again every time the screen returns to the foreground, for example after
     * coming back from OrderDetailsActivity.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun initView(view: View?) {
        setMainTitle("我的订单")
        showLineDivider()
        showContentView()
        mBinding.swipeRefresh.setBackgroundColor(ResUtils.getColor(R.color.white))
        mBinding.swipeRefresh.bindColor()
        mBinding.swipeRefresh.setOnRefreshListener {
            getData()
        }
    }

    override fun refreshPageData() {
        getData()
    }

    private fun getData() {
        // Runs without a loading dialog; the swipe spinner is the only progress shown for
        // refreshes.
        doNetWorkNoDialog(apiService.myOrder(), object : HttpListener<ResultModel<List<OrderListModel>>>() {
            override fun onComplete() {
                super.onComplete()
                // Stops the swipe spinner once the request finishes, whether it came from a swipe,
                // onResume or refreshPageData.
                mBinding.swipeRefresh.isRefreshing = false
            }

            override fun onData(t: ResultModel<List<OrderListModel>>?) {
                // Cleared before parsing, so a response with null data leaves an empty list and
                // the adapter's empty view appears.
                list.clear()
                // Only orderClassTypeId 1 becomes item type 1; every other value, 0 and 2
                // included, becomes type 2, so an entry with id 0 uses the second layout.
                t?.data?.let { data ->
                    data.forEach { model ->
                        if (model.orderClassTypeId == 1) {
                            var m = OrderModel(1)
                            m.item = model
                            list.add(m)
                        } else {
                            var m = OrderModel(2)
                            m.item = model
                            list.add(m)
                        }
                    }
                }
                // Safe-called because adapter is null until initAdapter runs; the list is still
                // filled in that case.
                adapter?.notifyDataSetChanged()

            }
        })
    }

    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        // setEmptyView with a layout id inflates against the adapter's bound RecyclerView, so
        // binding has to happen before the next line.
        adapter?.bindToRecyclerView(mBinding.recyclerView)
        adapter?.setEmptyView(R.layout.empty_view)
        adapter?.setEnableLoadMore(false)

        // Position i indexes list directly, which lines up with the adapter data because no header
        // view is added.
        adapter?.setOnItemClickListener { _, _, i ->
            OrderDetailsActivity.start(this, list[i].item.orderNo)
        }
    }

    /**
     * The item type stored in each OrderModel selects which layout registered in init is inflated
     * for that row.
     */
    inner class RecyclerViewAdapter(data: List<OrderModel>) : BaseMultiItemQuickAdapter<OrderModel, BaseViewHolder>(data) {
        init {
            addItemType(1, R.layout.item_recyclerview_my_order_changqi)
            addItemType(2, R.layout.item_recyclerview_my_order_duanqi)
        }

        override fun convert(helper: BaseViewHolder, item: OrderModel) {
            GlideHelper.loadRoundImage(mContext, helper.getView(R.id.iv_pic), item.item.imgUrl, 20f)
            helper.setText(R.id.tv_title, "         " + item.item.orderCourseName)
            // The tag follows orderClassTypeId, not the row's item type: id 0 gets its own label
            // while still using the type 2 layout, and any id other than 0 or 1 gets the third
            // label.
            if (item.item.orderClassTypeId == 0) {
                helper.setText(R.id.tv_tag, "免费")
            } else if (item.item.orderClassTypeId == 1) {
                helper.setText(R.id.tv_tag, "长期")
            } else {
                helper.setText(R.id.tv_tag, "短期")
            }
            // orderPlaceDate must be a numeric string in seconds; multiplying by 1000 gives the
            // milliseconds DateTime expects, for example "1500000000" becomes 1500000000000,
            // formatted in the device's default time zone.
            helper.setText(R.id.tv_order_id, "订单编号：" + item.item.orderNo)
                .setText(R.id.tv_money, "总价：￥${item.item.orderTotalPrice}")
                .setText(
                    R.id.tv_time, DateTime(item.item.orderPlaceDate.toLong() * 1000).toString
                        ("yyyy-MM-dd HH:mm:ss")
                )
            // Statuses 1, 2 and 3 each set text, text colour and background together; any other
            // status sets none of them.
            var tv = helper.getView<TextView>(R.id.tv_flag)
            if (item.item.orderStatus == 1) {
                helper.setText(R.id.tv_flag, "待支付")
                tv.setTextColor(Color.parseColor("#FFFF8275"))
                tv.setBackgroundResource(R.drawable.shape_round_10_fff2f1)
            } else if (item.item.orderStatus == 2) {
                helper.setText(R.id.tv_flag, "已完成")
                tv.setTextColor(Color.parseColor("#FF999999"))
                tv.setBackgroundResource(R.drawable.shape_round_10_fafafc)
            } else if (item.item.orderStatus == 3) {
                helper.setText(R.id.tv_flag, "已取消")
                tv.setTextColor(Color.parseColor("#FF999999"))
                tv.setBackgroundResource(R.drawable.shape_round_10_fafafc)
            }
            // Type 1 rows build two parallel columns, one line per package with a trailing newline
            // each, so two packages give "A\nB\n" on the left and two price lines on the right; an
            // empty packageList leaves both empty.
            if (item.type == 1) {
                var leftText = StringBuilder()
                var rightText = StringBuilder()
                item.item.packageList.forEach { it ->
                    leftText.append("${it.packageStageName}\n")
                    rightText.append("定价：￥${it.packagePrice}\n")
                }
                helper.setText(R.id.tv_left, leftText.toString())
                helper.setText(R.id.tv_right, rightText.toString())
            } else {
                // Type 2 rows have a single price field, filled from the order total rather than
                // per-package prices.
                helper.setText(R.id.tv_dingjia, "定价：￥${item.item.orderTotalPrice}")
            }
        }
    }
}
