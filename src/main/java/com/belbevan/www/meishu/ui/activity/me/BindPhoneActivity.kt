/*
 * Binds a phone number to a third-party login: start passes a type and id as extras, which
 * initView reads into fields before it wires up two buttons. The resend button checks the phone,
 * asks apiService.thirdLoginCode for a code and, on success, starts a TimeUtils on that button;
 * onDestroy cancels it. The next button checks the phone and code, then calls thirdLoginCheckCode.
 * It either hands off to RegisterActivity or stores the returned rowGuid under LOGIN_USER_ID, goes
 * to main and posts a LoginStateChange event.
 */
package com.belbevan.www.meishu.ui.activity.me

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.KV
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.app.data.api.model.event.LoginStateChange
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.ActivityBindPhoneBinding
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.response.SingleValueModel
import com.belbevan.www.meishu.utils.TimeUtils

import org.greenrobot.eventbus.EventBus

class BindPhoneActivity : BaseActivity<ActivityBindPhoneBinding>() {
    companion object {
        /**
         * The type and id extras are read back in initView, where missing extras become empty
         * strings.
         */
        fun start(context: Context, type: String, id: String) {
            val intent = Intent(context, BindPhoneActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    /**
     * Null until the first code request succeeds, and each later success replaces it with a new
     * instance.
     */
    private var timeUtils: TimeUtils? = null
    private var type = ""
    private var id = ""
    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is null if no code was ever sent, so in that case nothing is cancelled.
        timeUtils?.cancel()
    }

    override fun initView(view: View?) {
        setMainTitle("绑定手机号")
        showContentView()
        type = intent?.getStringExtra("type") ?: ""
        id = intent?.getStringExtra("id") ?: ""
        mBinding.tvResent.setOnClickListener {
            val phone = mBinding.etPhpne.text.toString()
            // Only the length is checked, so any 11-character entry such as "12345678901" passes,
            // while 10 or 12 characters show the format toast and send nothing.
            if (TextUtils.isEmpty(phone) || phone.length != 11) {
                toastHelper.show("手机号码格式不正确")
            }
            else{
                doNetWorkNoErrView(apiService.thirdLoginCode(id, phone, type),
                        object : HttpListener<ResultModel<Any>>() {
                            override fun onData(t: ResultModel<Any>?) {
                                toastHelper.show("验证码发送成功")
                                timeUtils = TimeUtils(mBinding.tvResent, "重新发送", 60, 1)
                                timeUtils?.start()
                            }

                        }
                )
            }
        }
        mBinding.tvNext.setOnClickListener {
            val phone = mBinding.etPhpne.text.toString()
            val code = mBinding.etCode.text.toString()
            if (TextUtils.isEmpty(phone) || phone.length != 11) {
                toastHelper.show("手机号码格式不正确")
            } else if (TextUtils.isEmpty(code)) {
                toastHelper.show("请填写验证码")
            } else {
                doNetWorkNoErrView(apiService.thirdLoginCheckCode(phone, code, type),
                        object : HttpListener<ResultModel<SingleValueModel>>() {
                            override fun onData(t: ResultModel<SingleValueModel>?) {
                                // A needRegist of false, or a null data, falls through to the
                                // login branch; only an explicit true goes to registration with
                                // phone, rowGuid, id and type.
                                if (t?.data?.needRegist == true) { // 注册
                                    RegisterActivity.start(this@BindPhoneActivity, phone, t?.data?.rowGuid, id, type)
                                    finish()
                                } else { // 登录
                                    KV.put("LOGIN_USER_ID", t?.data?.rowGuid)
                                    toastHelper.show(t?.message)
                                    toMain()
                                    EventBus.getDefault().post(LoginStateChange(1))
                                }
                            }

                            // super.onFail runs first, and then every failure of this request
                            // shows the same wrong-code toast, whatever message the server
                            // returned.
                            override fun onFail(t: ResultModel<SingleValueModel>?) {
                                super.onFail(t)
                                toastHelper.show("验证码不正确")
                            }
                        })
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_bind_phone
    }

    override fun refreshPageData() {
    }
}
