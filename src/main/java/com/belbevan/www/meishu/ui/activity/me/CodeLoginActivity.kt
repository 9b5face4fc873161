/*
 * Runs the phone-code login screen and the QQ/WeChat third-party login. For a phone number, the
 * time a code was last sent is kept per number in KV under "LOGIN_CODE_LIST". If that time is
 * under a minute old, no new code is requested; otherwise sendSms is called and its success
 * records the time. Either way the next screen is VerifyCodeActivity. Third-party login first gets
 * Umeng authorization, then calls thirdLogin, and routes any server failure or error to phone
 * binding. onActivityResult hands results to UMShareAPI so the SDK can deliver the authorization
 * callback.
 */
package com.belbevan.www.meishu.ui.activity.me

import android.content.Intent
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText

import com.blankj.utilcode.util.SpanUtils
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.KV
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.app.data.api.model.event.LoginStateChange
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.ActivityCodeLoginBinding
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.UserManager
import com.belbevan.www.meishu.ui.activity.VerifyCodeActivity
import com.belbevan.www.meishu.utils.ResUtils
import com.belbevan.www.meishu.utils.UmengThirdUtils
import com.belbevan.www.meishu.utils.expand.startWebView
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import org.greenrobot.eventbus.EventBus

/**
 * 验证码登录
 */
class CodeLoginActivity : BaseActivity<ActivityCodeLoginBinding>() {
    override fun getContentViewId(): Int {
        return R.layout.activity_code_login
    }

    override fun refreshPageData() {

    }

    override fun initData() {

    }

    override fun initView(view: View?) {
        hidTitleView()
        showContentView()

        formatPhoneInput(mBinding.edPhone)

        mBinding.tvNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Removes the spaces that formatPhoneInput inserts, so "123 4567 8901" becomes the
                // 11-digit "12345678901" that is checked, sent and used as the map key.
                val phone = mBinding.edPhone.text.toString().replace(" ", "")
                if (phone.isEmpty()) {
                    toastHelper.show("请输入手机号")
                    return
                }
                // Only the length is checked here, and it must be exactly 11 after spaces are
                // removed.
                if (phone.length != 11) {
                    toastHelper.show("手机号不合法")
                    return
                }

                //检查是否对应手机号验证码是否超时
                val codeMap: MutableMap<String, Long>? =
                    KV.get("LOGIN_CODE_LIST") as MutableMap<String, Long>?
                //判断验证码是否在1分钟内发送过，如有则跳转到输入验证码页面
                if (codeMap != null && codeMap.containsKey(phone)) {
                    // The value is read only after containsKey succeeds, which is what the later
                    // non-null assertion relies on.
                    val sendTime: Long? = codeMap[phone]
                    // If the code was sent at t=100000 ms and now is 130000, the gap of 30000 is
                    // below 60000, so no new code is requested and the user goes straight to code
                    // entry.
                    if (System.currentTimeMillis() - sendTime!! < 60 * 1000) {
                        VerifyCodeActivity.start(this@CodeLoginActivity, phone)
                        return
                    }
                }

                //发送验证码
                doNetWorkNoErrView(apiService.sendSms(phone),
                    object : HttpListener<ResultModel<Any>>() {
                        override fun onData(data: ResultModel<Any>?) {
                            toastHelper.show("验证码发送成功")
                            // Each phone keeps its own send time, so switching numbers keeps the
                            // 60-second guard of the earlier one.
                            val saveCodeMap: MutableMap<String, Long> = codeMap?.toMutableMap() ?: mutableMapOf()
                            // The time is recorded only after the server reports success, so a
                            // failed send does not start the one-minute window.
                            saveCodeMap[phone] = System.currentTimeMillis()
                            // The whole map is written back under the same key that the click
                            // handler reads before each send.
                            KV.put("LOGIN_CODE_LIST", saveCodeMap)
                            VerifyCodeActivity.start(this@CodeLoginActivity, phone)
                        }
                    })
            }
        })

        //设置关于用户协议
        val tvProto = mBinding.tvProto
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tvProto.movementMethod = LinkMovementMethod.getInstance()
        // SpanUtils applies the colour and click span to the most recently appended text, so only
        // the agreement title is coloured and clickable, not the leading sentence.
        tvProto.setText(
            SpanUtils().append("登录/注册代表您同意")
                .append("《云河宝用户协议，\n隐私协议》")
                .setForegroundColor(ResUtils.getColor(R.color.common_color)).setClickSpan(object :
                    ClickableSpan() {
                    override fun onClick(widget: View) {
                        this@CodeLoginActivity.startWebView("https://static.example/temp/privacy.html")
                    }

                    // super is not called, so the default underline is not applied; the text
                    // colour comes from setForegroundColor, and the background is set to white.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.linkColor = ResUtils.getColor(R.color.common_color)//设置字体颜色
                        ds.bgColor = ResUtils.getColor(R.color.white)//设置字体背景色
                    }

                }).create()
        )

        mBinding.tvPswLogin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                PswLoginActivity.start(this@CodeLoginActivity)
            }
        })

        mBinding.tvForgetPsw.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ForgetPswActivity.start(this@CodeLoginActivity)
            }
        })

        // Both icons share login(), which differs only by the platform passed in.
        mBinding.ivQqLogin.setOnClickListener { login(SHARE_MEDIA.QQ) }
        mBinding.ivWeixin.setOnClickListener { login(SHARE_MEDIA.WEIXIN) }
    }

    /**
     * The flow is Umeng authorization, then the server's thirdLogin call. Success saves the user
     * id and leaves for the main screen. Any server rejection or error opens BindPhoneActivity
     * with the same type and uid.
     */
    private fun login(media: SHARE_MEDIA) {
        UmengThirdUtils.getInstance()
            .login(this@CodeLoginActivity, media, object : UMAuthListener {//获取用户详细信息回调。
                override fun onStart(shareMedia: SHARE_MEDIA) {}

                override fun onComplete(shareMedia: SHARE_MEDIA, action: Int, map: Map<String, String>?) {
                    if (map != null) {
                        var uid: String
                        val type: String
                        // QQ is identified by "openid" and every other platform by "unionid". A
                        // missing key yields an empty uid, which is still sent.
                        if (media == SHARE_MEDIA.QQ) {
                            uid = map["openid"] ?: ""
                            type = "qq"
                        } else {
                            uid = map["unionid"] ?: ""
                            type = "wx"
                        }

                        doNetWorkNoErrView(
                            apiService.thirdLogin(uid, type),
                            object : HttpListener<ResultModel<UserManager.User>>() {
                                override fun onData(userResultModel: ResultModel<UserManager.User>) {
                                    //登录成功
                                    val user = userResultModel.data
                                    // The user id is stored as user.rowGuid, so a response without
                                    // data stores null.
                                    KV.put("LOGIN_USER_ID", user?.rowGuid)
                                    toastHelper.show(userResultModel.message)
                                    // The event is posted before toMain so that subscribers can
                                    // update their login state.
                                    EventBus.getDefault().post(LoginStateChange(1))
                                    toMain()
                                }

                                // A rejected login is treated as an unbound account, and the same
                                // type and uid are handed on for binding.
                                override fun onFail(t: ResultModel<UserManager.User>?) {
                                    super.onFail(t)
                                    BindPhoneActivity.start(this@CodeLoginActivity, type, uid)
                                }

                                // A network error also leads to binding rather than a retry.
                                override fun onError(e: Throwable?) {
                                    super.onError(e)
                                    BindPhoneActivity.start(this@CodeLoginActivity, type, uid)
                                }
                            }
                        )
                    }
                }

                override fun onError(shareMedia: SHARE_MEDIA, action: Int, throwable: Throwable) {
                    toastHelper.show("授权失败")
                }

                override fun onCancel(shareMedia: SHARE_MEDIA, action: Int) {
                    toastHelper.show("授权取消")
                }
            })
    }

    /**
     * Groups the digits as 3-4-4 with spaces, for example "123 4567 8901".
     */
    private fun formatPhoneInput(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) return
                val stringBuffer = StringBuilder(s.toString())
                // A before value of 0 means pure insertion. Typing the 3rd or 8th digit appends a
                // space, so "123" becomes "123 ".
                if (before == 0) {//添加
                    if (stringBuffer.length == 3 || stringBuffer.length == 8) {
                        stringBuffer.append(" ")
                    }
                }

                // This handles text whose 4th or 9th character is not a space, such as a deletion
                // or paste. "1234" becomes "123 4", and "123 45678" becomes "123 4567 8".
                if (stringBuffer.length == 4 || stringBuffer.length == 9) {
                    if (stringBuffer[stringBuffer.length - 1] != ' ') {
                        stringBuffer.insert(stringBuffer.length - 1, ' ')
                    }
                }

                // setText fires this listener again, but the reformatted text already passes both
                // checks, so the comparison stops further recursion. The cursor is moved to the
                // end.
                if (stringBuffer.toString() != s.toString()) {
                    editText.setText(stringBuffer.toString())
                    editText.setSelection(stringBuffer.toString().length)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result has to reach UMShareAPI, otherwise the UMAuthListener in login() is not
        // called back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}
