/*
 * Password login screen: checks that the account and password fields are non-empty, then sends the
 * account with the lowercase MD5 hex of the password. On success it stores the returned rowGuid
 * under LOGIN_USER_ID, posts a LoginStateChange(1) event and then calls toMain. Below the form it
 * renders an agreement line as a span, and tapping the span's second segment opens a web page.
 */
package com.belbevan.www.meishu.ui.activity.me

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SpanUtils
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.KV
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.app.data.api.model.event.LoginStateChange
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.ActivityPswLoginBinding
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.UserManager
import com.belbevan.www.meishu.utils.ResUtils
import com.belbevan.www.meishu.utils.expand.startWebView
import org.greenrobot.eventbus.EventBus

class PswLoginActivity : BaseActivity<ActivityPswLoginBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PswLoginActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_psw_login
    }

    override fun initData() {

    }

    override fun refreshPageData() {
    }

    override fun initView(view: View?) {
        showContentView()
        setMainTitle("密码登录")
        mBinding.tvLogin.setOnClickListener {

            val phone = mBinding.etPhpne.text.toString()
            val psw = mBinding.etPsw.text.toString()
            // TextUtils.isEmpty rejects only zero-length text, so an account made of spaces is not
            // caught here, unlike the isBlank checks on the reset screens.
            if (TextUtils.isEmpty(phone)) {
                toastHelper.show("请输入账号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(psw)) {
                toastHelper.show("请输入密码")
                return@setOnClickListener
            }
            doNetWorkNoErrView(apiService.loginByPsw(phone,
                EncryptUtils.encryptMD5ToString(psw).toLowerCase()),
                object : HttpListener<ResultModel<UserManager.User>>() {
                    override fun onData(t: ResultModel<UserManager.User>?) {
                        // rowGuid is null when the response has no data, and it is passed to
                        // KV.put unchanged.
                        val rowGuid = t?.data?.rowGuid;
                        KV.put("LOGIN_USER_ID", rowGuid)
                        toastHelper.show("登录成功")
                        // The event is posted before toMain runs, so subscribers get the state
                        // change before navigation starts.
                        EventBus.getDefault().post(LoginStateChange(1))
                        toMain()

                    }
                })

        }

        // The ClickableSpan below receives taps only if this movement method is set. Without it,
        // the text still renders but tapping does nothing.
        mBinding.tvProto.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvProto.setText(
            SpanUtils().append("登录/注册代表您同意")
                .append("《云河宝用户协议，\n隐私协议》").setForegroundColor(ResUtils.getColor(R.color.common_color))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        this@PswLoginActivity.startWebView("https://privacy.example/temp/privacy.html")
                    }

                    // super is not called, so ClickableSpan's default underline and link colouring
                    // are not applied. The text colour comes from setForegroundColor, and the span
                    // background is painted white.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.linkColor = (ResUtils.getColor(R.color.common_color))
                        ds.bgColor = (ResUtils.getColor(R.color.white))
                    }
                }).create()
           )

    }
}
