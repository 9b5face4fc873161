/*
 * Confirm-and-pay screen for a course order. It reads course and package ids from the launching
 * intent and loads pre-order details into the layout. It re-fetches the shipping address on every
 * resume. On pay, it saves the order and hands the response to WeChat or Alipay according to
 * payType. WeChat outcomes arrive later through onEvent and Alipay outcomes through a callback;
 * both open PayResultActivity on success and finish. hasAddress, set by onResume, gates paying,
 * and currentModel, set by getData, supplies the name and class type for the result screen.
 */
package com.belbevan.www.meishu.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.app.data.api.model.event.NotifyWxPaySuccess
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.ActivityCommitOrderBinding
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.response.AddressInfoModel
import com.belbevan.www.meishu.model.response.PreOrderModel
import com.belbevan.www.meishu.model.response.SaveOrderModel
import com.belbevan.www.meishu.utils.PayUtils
import com.belbevan.www.meishu.utils.ResUtils
import com.belbevan.www.meishu.utils.expand.glide.GlideHelper
import org.greenrobot.eventbus.Subscribe

class CommitOrderActivity : BaseActivity<ActivityCommitOrderBinding>() {

    /**
     * 是否有收货地址
     */
    var hasAddress: Boolean = false
    /**
     * Null until getData succeeds; if payment completes before that, the result screen receives
     * empty name and class type.
     */
    private var currentModel: PreOrderModel? = null
    var courseguid: String = ""
    var packageguid: String = ""
    private var isFromOrder = false
    /**
     * Only "wx" and "zfb" are ever assigned; it is sent to saveOrder, and any value other than
     * "wx" takes the Alipay branch in onData.
     */
    var payType = "wx"

    override fun getContentViewId(): Int {
        return R.layout.activity_commit_order
    }

    override fun initView(view: View?) {
        setMainTitle("提交订单")
        showLineDivider()
        showContentView()
        // Missing extras become empty strings; an empty packageguid makes getData use the
        // single-argument course query.
        courseguid = intent?.getStringExtra("courseguid") ?: ""
        packageguid = intent?.getStringExtra("packageguid") ?: ""
        isFromOrder = intent?.getBooleanExtra("isFromOrder", false) ?: false
        getData()
        // After AddAddressActivity returns, onResume reloads the address, so a newly added address
        // appears without extra code here.
        mBinding.container01.setOnClickListener { AddAddressActivity.start(this@CommitOrderActivity) }
        // The cancel button is shown only when launched with isFromOrder true, and its handler
        // only shows a toast.
        if (!isFromOrder) {
            mBinding.tvCancel.visibility = View.GONE
        } else {
            mBinding.tvCancel.setOnClickListener { toastHelper.show("取消订单") }
        }

        // Restores both payment rows to the xuanzhe icon; each row's click listener calls this
        // first and then marks only itself with xuanzhong.
        fun resetPayIcons() {
            mBinding.tvPayWeixin.setCompoundDrawablesWithIntrinsicBounds(
                    ResUtils.getDrawable(R.mipmap.weixinzhifu), null,
                    ResUtils.getDrawable(R.mipmap.xuanzhe), null
            )
            mBinding.tvPayZhifubao.setCompoundDrawablesWithIntrinsicBounds(
                    ResUtils.getDrawable(R.mipmap.zhifubao), null,
                    ResUtils.getDrawable(R.mipmap.xuanzhe), null
            )
        }

        mBinding.tvPayWeixin.setOnClickListener {
            resetPayIcons()
            mBinding.tvPayWeixin.setCompoundDrawablesWithIntrinsicBounds(
                    ResUtils.getDrawable(R.mipmap.weixinzhifu), null,
                    ResUtils.getDrawable(R.mipmap.xuanzhong), null
            )
            payType = "wx"
        }
        mBinding.tvPayZhifubao.setOnClickListener {
            resetPayIcons()
            mBinding.tvPayZhifubao.setCompoundDrawablesWithIntrinsicBounds(
                    ResUtils.getDrawable(R.mipmap.zhifubao), null,
                    ResUtils.getDrawable(R.mipmap.xuanzhong), null
            )
            payType = "zfb"
        }
        mBinding.tvToPay.setOnClickListener {
            // Nothing below runs unless doItAfterLogin returns true.
            if (doItAfterLogin()) {

                if (!hasAddress) {
                    toastHelper.show("请先选择地址")
                    return@setOnClickListener
                }
                doNetWorkNoErrView(apiService.saveOrder(courseguid, packageguid, payType), object : HttpListener<ResultModel<SaveOrderModel>>() {
                    override fun onData(t: ResultModel<SaveOrderModel>?) {
                        if (payType == "wx") {
                            // WeChat parameters come straight from the saveOrder response, with
                            // the numeric timestamp turned into a string; the payment result is
                            // not returned here but arrives in onEvent.
                            PayUtils.getInstance().wxpay(
                                    t?.data?.mch_id,
                                    t?.data?.prepay_id,
                                    t?.data?.nonce_str,
                                    t?.data?.timestamp?.toString(),
                                    t?.data?.sign
                            )
                        } else {
                            // finish runs whether or not the Alipay payment succeeded, so a failed
                            // or cancelled payment also closes this screen.
                            PayUtils.getInstance().alipay(this@CommitOrderActivity, t?.data?.orderStr, object : PayUtils.OnAliPayCallBack {
                                override fun alipay(success: Boolean) {
                                    if (success) {
                                        PayResultActivity.start(this@CommitOrderActivity, courseguid, currentModel?.course?.gettCourseName()
                                                ?: "", currentModel?.course?.gettClassTypeId() ?: "")
                                    }
                                    finish()
                                }

                            })
                        }
                    }
                })
            }
        }
    }

    private fun getData() {
        val observable = apiService.selectByCourseInfo(courseguid, packageguid)
        // The query is chosen by packageguid: for example, with packageguid "" only
        // selectByCourseInfo(courseguid) is subscribed, otherwise the two-argument call built
        // above is used.
        doNetWork((if (TextUtils.isEmpty(packageguid)) apiService.selectByCourseInfo(courseguid) else observable), object : HttpListener<ResultModel<PreOrderModel>>() {
            override fun onData(t: ResultModel<PreOrderModel>?) {
                currentModel = t?.data
                GlideHelper.loadRoundImage(this@CommitOrderActivity, mBinding.ivPic, t?.data?.course?.gettImgUrl() ?: "")
                // Class type "0" shows 免费 and "1" shows 长期; any other value, including null, falls
                // through to 短期.
                if (t?.data?.course?.gettClassTypeId() == "0") {
                    mBinding.tvTag.text = "免费"
                } else if (t?.data?.course?.gettClassTypeId() == "1") {
                    mBinding.tvTag.text = "长期"
                } else {
                    mBinding.tvTag.text = "短期"
                }
                mBinding.tvTitle.text = "         " + t?.data?.course?.gettCourseName()
                // Total and paid amounts both show the same course price, so no discount is
                // applied on this screen.
                mBinding.tvMoney.text = "总价：¥" + t?.data?.course?.gettPrice().toString()
                mBinding.tvPayAll.text = "实付：¥" + t?.data?.course?.gettPrice().toString()
                // True only when the package list is non-null and non-empty; in that case the tip
                // and the two columns are shown, otherwise all three are hidden.
                if (t?.data?.packageX?.isNullOrEmpty() == false) {

                    mBinding.tvTips.visibility = View.VISIBLE
                    mBinding.tvRight.visibility = View.VISIBLE
                    mBinding.tvLeft.visibility = View.VISIBLE

                    val spanLeft = SpanUtils()

                    val spanRight = SpanUtils()

                    // Each package adds one block to each column. SpanUtils styles only the
                    // segment appended last, so the stage name and price keep the default style
                    // while the detail line and the blank lines are grey 10sp. For example, two
                    // packages produce name1, detail1, name2, detail2 on the left, with price1 and
                    // price2 in step on the right.
                    t.data?.packageX?.forEach {
                        spanLeft.append(it.stageName)
                                .append("\n该阶段学习时长${it.studyDate}天，最长可激活时间${it.activateDate}天\n")
                                .setForegroundColor(Color.parseColor("#999999")).setFontSize(10, true)
                        spanRight.append("定价：￥${it.price}")
                                .append("\n\n")
                                .setForegroundColor(Color.parseColor("#999999")).setFontSize(10, true)
                    }

                    mBinding.tvLeft.text = spanLeft.create()
                    mBinding.tvRight.text = spanRight.create()

                } else {
                    mBinding.tvTips.visibility = View.GONE
                    mBinding.tvRight.visibility = View.GONE
                    mBinding.tvLeft.visibility = View.GONE

                }
            }
        })
    }

    override fun initData() {

    }

    override fun refreshPageData() {

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just once; a response whose username is empty is treated the
        // same as having no address.
        doNetWorkNoErrViewNoErrToast(apiService.findAddress(), object : HttpListener<ResultModel<AddressInfoModel>>() {
            override fun onData(t: ResultModel<AddressInfoModel>?) {
                if (TextUtils.isEmpty(t?.data?.tUsername)) {
                    mBinding.tvName.text = "添加收货地址"
                    mBinding.tvAddress.visibility = View.GONE
                    hasAddress = false
                } else {
                    mBinding.tvName.text = "${t?.data?.tUsername}        ${t?.data?.tMobile}"
                    mBinding.tvAddress.text = "${t?.data?.stateName}${t?.data?.cityName}${t?.data?.areaName}${t?.data?.tAddress}"
                    mBinding.tvAddress.visibility = View.VISIBLE
                    hasAddress = true
                }
                // The success path always resets the address colour to dark, undoing the red set
                // by onError on an earlier resume.
                mBinding.tvAddress.setTextColor(Color.parseColor("#222222"))
            }

            // On failure, placeholder text and a red prompt are shown and hasAddress is cleared,
            // so paying stays blocked until a later resume succeeds.
            override fun onError(e: Throwable?) {
                super.onError(e)
                mBinding.tvName.text = "暂无        暂无"
                mBinding.tvAddress.text = "请完善收货地址"
                mBinding.tvAddress.setTextColor(ResUtils.getColor(R.color.red))
                hasAddress = false
            }
        })
    }

    companion object {
        /**
         * The three extras put here are exactly the keys initView reads back.
         */
        fun start(context: Context, courseguid: String, packageguid: String, isFromOrder: Boolean) {
            val intent = Intent(context, CommitOrderActivity::class.java)
            intent.putExtra("courseguid", courseguid)
            intent.putExtra("packageguid", packageguid)
            intent.putExtra("isFromOrder", isFromOrder)
            context.startActivity(intent)
        }
    }

    /**
     * WeChat pay results reach the screen through this EventBus handler; success opens
     * PayResultActivity with courseguid and the name and type from currentModel, and the screen
     * finishes in either case.
     */
    @Subscribe
    fun onEvent(event: NotifyWxPaySuccess) {
        if (event.isSuccess) {
            PayResultActivity.start(this, courseguid, currentModel?.course?.gettCourseName()
                    ?: "", currentModel?.course?.gettClassTypeId() ?: "")
        }
        finish()
    }
}
