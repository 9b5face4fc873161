/*
 * Builds the settings screen. Account entries are shown or hidden according to
 * UserManager.isLogin(), and two entries open web pages for the agreement and for feedback. Logout
 * goes through a confirmation dialog before the session is cleared. A footer shows the app version
 * name.
 */
package com.belbevan.www.meishu.ui.activity.me

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.ActivitySettingBinding
import com.belbevan.www.meishu.model.UserManager
import com.belbevan.www.meishu.ui.activity.UserInfoActivity
import com.belbevan.www.meishu.utils.ResUtils
import com.belbevan.www.meishu.utils.dialog.CommDialogUtils
import com.belbevan.www.meishu.utils.expand.startWebView
import com.belbevan.www.zhulishitidian.utils.expand.setOnClick

class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    override fun initView(view: View?) {
        setMainTitle("设置")
        showLineDivider()
        showContentView()
        mBinding.tvCache.setOnClick {
            toastHelper.show("缓存清理成功")
        }
        // When no user is logged in, the user info entry, its divider and the logout button are
        // hidden.
        if (!UserManager.isLogin()) {
            mBinding.tvUserInfo.visibility = View.GONE
            mBinding.viewLine1.visibility = View.GONE
            mBinding.tvLogout.visibility = View.GONE
        }
        mBinding.tvUserInfo.setOnClick {
            // UserInfoActivity opens only when doItAfterLogin() returns true.
            if (mActivity.doItAfterLogin()) {
                UserInfoActivity.start(this)
            }
        }
        mBinding.tvXieyi.setOnClickListener { startWebView("https://privacy.example/temp/privacy.html")}
        mBinding.tvFankui.setOnClickListener { startWebView("https://support.qq.com/product/PRODUCT_ID")}
        mBinding.tvLogout.setOnClick {
            val dialog = CommDialogUtils.showCommDialog(mActivity, "提示", "确定要退出登录吗？")
            dialog.setOnClickListener(object :
                CommDialogUtils.CommDialog.OnPositiveClickListener {
                override fun onPositiveClickListener(view: View) {
                    // The session is cleared first, then every open activity is finished, and only
                    // then is the login screen started, so it becomes the only screen left.
                    UserManager.logout()
                    ActivityUtils.finishAllActivities()
                    startActivity(Intent(this@SettingActivity, CodeLoginActivity::class.java))
                }
            })
            dialog.show()
        }
        // SpanUtils applies each style to the segment appended just before it, so only the second
        // line is drawn grey at 12dp.
        mBinding.tvTips.setText(SpanUtils().append("示例应用"+AppUtils.getAppVersionName())
            .append("\n示例科技工作室")
            .setForegroundColor(ResUtils.getColor(R.color.color_999999))
            .setFontSize(12, true)
            .create())
    }

    override fun initData() {}
    override fun refreshPageData() {}
    override fun getContentViewId(): Int {
        return R.layout.activity_setting
    }

    companion object {
        /**
         * Starts the screen with no extras; it needs no input.
         */
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, SettingActivity::class.java)
            context.startActivity(starter)
        }
    }
}
