/*
 * Shows one order's details, fetched by its order number, and lets the user cancel the order or
 * pay it again. getData sends orderNo, which initView reads from the launching intent, so that
 * read must happen before the request is built. initData and refreshPageData both call getData,
 * which keeps the response in currentModel and fills the views. For unpaid orders a one-second
 * countdown runs until thirty minutes after placement and then closes the screen; its Disposable
 * is held in subscribe and disposed in onDestroy. The cancel and pay buttons act only once
 * currentModel is set; otherwise they toast and close.
 */
package com.belbevan.www.meishu.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import com.blankj.utilcode.util.SpanUtils
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.ActivityOrderDetailsBinding
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.response.OrderDetailsModel
import com.belbevan.www.meishu.model.response.SaveOrderModel
import com.belbevan.www.meishu.utils.PayUtils
import com.belbevan.www.meishu.utils.expand.glide.GlideHelper

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.joda.time.DateTime

class OrderDetailsActivity : BaseActivity<ActivityOrderDetailsBinding>() {

    /**
     * Stays empty until initView reads the "orderNo" extra, and getData sends it unchanged.
     */
    private var orderNo = ""
    /**
     * Null until a response carries data; both button handlers check it before making any request.
     */
    var currentModel: OrderDetailsModel? = null
    override fun getContentViewId(): Int {
        return R.layout.activity_order_details
    }

    override fun initData() {
        getData()
    }

    companion object {
        /**
         * Stores the order number under the key "orderNo", the same key initView reads back.
         */
        fun start(context: Context, orderNo: String) {
            var intent = Intent(context, OrderDetailsActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            context.startActivity(intent)
        }

    }

    override fun refreshPageData() {
        getData()
    }

    private fun getData() {
        doNetWork(apiService.findOrderDetail(orderNo), object : HttpListener<ResultModel<OrderDetailsModel>>() {
            override fun onData(t: ResultModel<OrderDetailsModel>?) {
                val detailsModel = t?.data
                currentModel = detailsModel
                // Status 1 shows the bottom bar and starts the countdown, while 2 and 3 hide the
                // bar. Any other status, or a null body, leaves the state text and bar as they
                // were.
                if (detailsModel != null && detailsModel.orderStatus == 1) {
                    //待支付
                    mBinding.tvState.text = "待支付订单"
                    createTimer(detailsModel.orderPlaceDate)
                    mBinding.containerBottom.visibility = View.VISIBLE
                } else if (detailsModel != null && detailsModel.orderStatus == 2) {
                    //已完成
                    mBinding.tvState.text = "订单已完成"
                    mBinding.containerBottom.visibility = View.GONE

                } else if (detailsModel != null && detailsModel.orderStatus == 3) {
                    //已取消
                    mBinding.tvState.text = "订单已取消"
                    mBinding.containerBottom.visibility = View.GONE
                }
                // These lines also run when the body is null, and string templates then render the
                // text "null".
                mBinding.tvName.text = "${detailsModel?.acceptPeople}        ${detailsModel?.acceptPhone}"
                mBinding.tvAddress.text = detailsModel?.acceptAddress
                GlideHelper.loadRoundImage(this@OrderDetailsActivity, mBinding.ivPic, detailsModel?.imgUrl ?: "", 20f)

                mBinding.tvTitle.text = "         ${detailsModel?.orderCourseName}"
                // Class type 0 tags the order as free and 1 as long-term, which also reveals the
                // package columns. Any other value, including a null body, falls to the short-term
                // tag.
                if (detailsModel != null && detailsModel.orderClassTypeId == 0) {
                    mBinding.tvTag.text = "免费"
                } else if (detailsModel != null && detailsModel.orderClassTypeId == 1) {
                    mBinding.tvTag.text = "长期"
                    mBinding.tvLeft.visibility = View.VISIBLE
                    mBinding.tvRight.visibility = View.VISIBLE
                    mBinding.tvTips.visibility = View.VISIBLE

                } else {
                    mBinding.tvTag.text = "短期"
                }
                if (detailsModel != null && detailsModel.orderClassTypeId == 1) {
                    val spanLeft = SpanUtils()
                    val spanRight = SpanUtils()
                    detailsModel.packageList?.forEach {
                        // The grey size-10 style applies only to the last piece appended, so
                        // package names keep the default style. The right column adds two newlines
                        // per package so each price lines up with the left column's two-line
                        // entry.
                        spanLeft.append(it.packageName).append("\n该阶段学习时长${it.studyDate}天，最长可激活时间${it.activateDate}天\n").setForegroundColor(Color.parseColor("#999999")).setFontSize(10, true)
                        spanRight.append("定价：￥${it.packagePrice}").append("\n\n").setForegroundColor(Color.parseColor("#999999")).setFontSize(10, true)
                    }
                    mBinding.tvLeft.text = spanLeft.create()
                    mBinding.tvRight.text = spanRight.create()
                }
                mBinding.tvMoney.text = "总价：¥${detailsModel?.orderTotalPrice}"
                mBinding.tvPayAll.text = "实付：¥${detailsModel?.orderTotalPrice}"
                // orderPlaceDate holds epoch seconds and is scaled to milliseconds for DateTime. A
                // missing date becomes 1, which is 1000 ms after the epoch, and a non-numeric date
                // throws.
                mBinding.orderInfo.text = "订单编号：${detailsModel?.orderNo}\n" +
                        "下单时间：${DateTime((detailsModel?.orderPlaceDate?.toLong() ?: 1) * 1000L).toString("yyyy-MM-dd HH:mm:ss")}"
            }

            @SuppressLint("SetTextI18n")
            private fun createTimer(orderPlaceDate: String?) {
                val nowTime = System.currentTimeMillis() / 1000
                // unpaid orders are cancelled 30 minutes after placement
                val needTime = 1800L
                // Elapsed seconds since the order was placed. A null date counts as 0, which makes
                // useTime the full current epoch time, so it takes the expiry branch.
                val useTime = nowTime - (orderPlaceDate?.toLong() ?: 0L)
                // For example, an order placed 600 s ago gives useTime 600 and realTime 1200, so
                // the countdown starts.
                if (useTime > needTime) {
                    toastHelper.show("订单已超时被自动取消")
                } else {
                    val realTime = needTime - useTime
                    // Emits 0 through realTime-1, the first one immediately and then one per
                    // second, and then completes, which finishes the activity.
                    subscribe = Flowable.intervalRange(0, realTime, 0, 1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext { value ->
                                val minute = (realTime - value) / 60
                                // With realTime 1200 and value 5, 1195 s remain, shown as 19
                                // minutes and 55 seconds. Seconds are padded to two digits, and
                                // the last tick shows 0 minutes 01 seconds.
                                val second = (realTime - value) % 60
                                mBinding.tvStateValue.text = "请在$minute" + "分钟" + "${if (second < 10) {
                                    "0"
                                } else {
                                    ""
                                }}$second" + "秒内支付"
                            }
                            .doOnComplete { toastHelper.show("订单已超时被自动取消");this@OrderDetailsActivity.finish() }
                            .subscribe()
                }
            }
        })
    }

    override fun initView(v: View?) {
        setMainTitle("订单详情")
        showLineDivider()
        orderNo = intent?.getStringExtra("orderNo") ?: ""
        mBinding.tvCancel.setOnClickListener {

            // Both buttons do nothing unless doItAfterLogin returns true.
            if (doItAfterLogin()) {
                if (currentModel != null) {
                    doNetWorkNoErrView(apiService.cancelOrder(currentModel?.orderNo
                            ?: ""), object : HttpListener<ResultModel<Any>>() {
                        // On a successful cancel the screen closes without reloading.
                        override fun onData(t: ResultModel<Any>?) {
                            toastHelper.show("订单取消成功")
                            finish()
                        }

                    })
                } else {
                    // Without loaded details there is no order number to send, so the screen
                    // closes instead.
                    toastHelper.show("订单信息获取失败，请稍后重试")
                    finish()
                }
            }
        }
        mBinding.tvToPay.setOnClickListener {
            if (doItAfterLogin()) {
                if (currentModel != null) {
                    doNetWorkNoErrView(apiService.secondOrderPay(currentModel?.orderNo
                            ?: ""), object : HttpListener<ResultModel<SaveOrderModel>>() {
                        override fun onData(t: ResultModel<SaveOrderModel>?) {
                            // Only "wx" uses the WeChat fields from the response, and any other
                            // pay way goes to Alipay with orderStr. Only a successful Alipay
                            // result opens PayResultActivity, and the class type is passed as a
                            // string, so a null value becomes "null".
                            if (currentModel?.orderPayWay == "wx") {
                                PayUtils.getInstance().wxpay(t?.data?.mch_id, t?.data?.prepay_id, t?.data?.nonce_str, t?.data?.timestamp?.toString(), t?.data?.sign)
                            } else {
                                PayUtils.getInstance().alipay(this@OrderDetailsActivity, t?.data?.orderStr, object : PayUtils.OnAliPayCallBack {
                                    override fun alipay(isResultSuccess: Boolean) {
                                        if (isResultSuccess) {
                                            PayResultActivity.start(this@OrderDetailsActivity, currentModel?.orderCourseRowguid
                                                    ?: "", currentModel?.orderCourseName ?: "", currentModel?.orderClassTypeId.toString())
                                            finish()
                                        }
                                    }
                                })
                            }
                        }

                    })
                } else {
                    toastHelper.show("订单信息获取失败，请稍后重试")
                    finish()
                }
            }
        }
    }

    /**
     * Holds the countdown started by createTimer; disposing it in onDestroy stops ticks from
     * writing to views after the activity is gone.
     */
    var subscribe: Disposable? = null
    override fun onDestroy() {
        super.onDestroy()
        subscribe?.dispose()
    }
}
