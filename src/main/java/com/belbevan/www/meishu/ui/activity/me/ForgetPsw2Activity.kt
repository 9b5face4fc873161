/*
 * Second step of password reset: reads the phone and rowGuid passed by the first step, checks that
 * the two typed passwords are non-blank, 6 to 12 characters and equal, then sends the phone, the
 * lowercase MD5 hex of the password and the rowGuid to the reset endpoint. On success it finishes
 * itself and also asks ActivityUtils to finish ForgetPswActivity, so neither reset step stays
 * open.
 */
package com.belbevan.www.meishu.ui.activity.me

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncryptUtils
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.ActivityForgetpsw2Binding
import com.belbevan.www.meishu.di.HttpListener

class ForgetPsw2Activity : BaseActivity<ActivityForgetpsw2Binding>() {
    override fun getContentViewId(): Int {
        return R.layout.activity_forgetpsw2
    }

    override fun initData() {

    }

    override fun refreshPageData() {
    }

    override fun initView(view: View?) {
        setMainTitle("忘记密码")
        showContentView()
        val rowGuid = intent?.getStringExtra("rowGuid")
        // A missing rowGuid is tolerated and sent as an empty string; only a blank one is rejected
        if (rowGuid != null && rowGuid.isBlank()) {
            toastHelper.show("rowGuid不合法")
            return
        }
        val phone = intent?.getStringExtra("phone")
        mBinding.tvComplete.setOnClickListener {
            val psw =  mBinding.etPsw.text.toString()
            val psw2 =  mBinding.etPsw2.text.toString()
            if (psw.isBlank()||psw2.isBlank()){
                toastHelper.show("请输入密码")
                return@setOnClickListener
            }
            // The checks run in order, so the message depends on the first one to fail: a
            // 5-character pair that also differs gets the length toast, not the mismatch one.
            if (psw.length<6||psw.length>12||psw2.length<6||psw2.length>12){
                toastHelper.show("密码长度为6~12")
                return@setOnClickListener
            }
            if (psw!=psw2){
                toastHelper.show("两次密码输入不一致")
                return@setOnClickListener
            }
            // The digest is lowercased in the same way as in PswLoginActivity, so a password set
            // here produces the same string that the login screen sends.
            doNetWorkNoErrView(
                apiService.reSetPassWord(phone ?: "",
                    EncryptUtils.encryptMD5ToString(psw).toLowerCase(), rowGuid ?: ""), object : HttpListener<ResultModel<Any>>(){
                    override fun onData(t: ResultModel<Any>?) {
                        toastHelper.show("密码重置成功，请重新登录")
                        finish()
                        ActivityUtils.finishActivity(ForgetPswActivity::class.java)
                    }
                }
            )
        }
    }

    companion object {
        /**
         * rowGuid is nullable because the first step passes it straight from the server response.
         * A null reads back as null here and is sent as an empty string.
         */
        fun start(context: Context, phone: String, rowGuid: String?) {
            val intent = Intent(context, ForgetPsw2Activity::class.java)
            intent.putExtra("rowGuid", rowGuid)
            intent.putExtra("phone", phone)
            context.startActivity(intent)
        }
    }
}
