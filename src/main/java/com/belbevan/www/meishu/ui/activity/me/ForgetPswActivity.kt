/*
 * First step of password reset: the user requests an SMS code for a phone number, then submits the
 * phone and the code to get a rowGuid, which is handed with the phone to ForgetPsw2Activity. The
 * resend label acts as the send button, and a TimeUtils countdown on it is started only after the
 * server accepts the code request. Both click handlers apply the same phone check: non-blank and
 * at least 11 characters long.
 */
package com.belbevan.www.meishu.ui.activity.me

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.ActivityForgetPswBinding
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.response.SingleValueModel
import com.belbevan.www.meishu.utils.TimeUtils

class ForgetPswActivity : BaseActivity<ActivityForgetPswBinding>() {
    override fun getContentViewId(): Int {
        return R.layout.activity_forget_psw
    }

    override fun initData() {

    }

    override fun refreshPageData() {
    }

    /**
     * Built in initView around the resend label. It is nullable, so the network callback reaches
     * it through a safe call.
     */
    var timeUtils: TimeUtils? = null

    override fun initView(view: View?) {
        setMainTitle("忘记密码")
        showContentView()
        timeUtils = TimeUtils(mBinding.tvResent, "重新发送", 60, 1)
        mBinding.tvResent.setOnClickListener {
            val phone = mBinding.etPhpne.text.toString()
            // Only a minimum length is checked, so any entry of 11 or more characters passes, for
            // example "12345678901" or a 12-character string.
            if (phone.isBlank() || phone.length < 11) {
                toastHelper.show("请输入合法手机号")
                return@setOnClickListener
            }
            doNetWorkNoErrView(apiService.forgetCode(phone),
                object : HttpListener<ResultModel<Any>>() {
                    override fun onData(t: ResultModel<Any>?) {
                        toastHelper.show("验证码发送成功")
                        timeUtils?.start()
                        // The keyboard is shown through a post on the label's view 500 ms after
                        // the toast and the countdown start.
                        mBinding.tvResent.postDelayed(object : Runnable {
                            override fun run() {
                                KeyboardUtils.showSoftInput(this@ForgetPswActivity)
                            }


                        }, 500)
                    }
                })
        }

        mBinding.tvNext.setOnClickListener {
            val phone = mBinding.etPhpne.text.toString()
            val code = mBinding.etCode.text.toString()
            if (phone.isBlank() || phone.length < 11) {
                toastHelper.show("请输入合法手机号")
                return@setOnClickListener
            }
            if (code.isBlank()) {
                toastHelper.show("验证码不能为空")
                return@setOnClickListener
            }

            doNetWorkNoErrView(apiService.forgotPwd(phone, code),
                object : HttpListener<ResultModel<SingleValueModel>>() {
                    override fun onData(t: ResultModel<SingleValueModel>?) {
                        // The phone passed on is the one read when the button was clicked, not a
                        // value from the response. A missing data or rowGuid arrives as null, and
                        // the next step accepts a null.
                        ForgetPsw2Activity.start(this@ForgetPswActivity, phone, t?.data?.rowGuid)
                    }


                })
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ForgetPswActivity::class.java)
            context.startActivity(intent)
        }
    }
}
