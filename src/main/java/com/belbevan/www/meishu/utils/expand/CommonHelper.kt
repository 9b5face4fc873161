package com.belbevan.www.meishu.utils.expand

import android.content.Context
import android.content.Intent
import com.belbevan.www.meishu.ui.activity.WebViewActivity

/**
 * Opens url in the in-app web page.
 */
fun Context.startWebView(url: String) {
    startActivity(Intent(this, WebViewActivity::class.java).putExtra(WebViewActivity.EXTRA_URL, url))
}
