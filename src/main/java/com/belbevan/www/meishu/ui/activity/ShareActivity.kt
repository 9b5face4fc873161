/*
 * Screen opened through ShareActivity.start that hides the base title bar and shows the
 * activity_share layout; initData and refreshPageData are empty, so nothing is loaded or refreshed
 * beyond what the layout itself displays.
 */
package com.belbevan.www.meishu.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.base.BaseActivity

class ShareActivity : BaseActivity<com.belbevan.www.meishu.databinding.ActivityShareBinding>() {
    override fun getContentViewId(): Int {
        return R.layout.activity_share
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ShareActivity::class.java))
        }
    }

    override fun initData() {
    }

    override fun refreshPageData() {
    }

    override fun initView(view: View?) {
        hidTitleView()
        showContentView()
    }
}
