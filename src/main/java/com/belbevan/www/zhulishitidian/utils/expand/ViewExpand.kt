/*
 * Kotlin extensions that build a click listener from a lambda and give a SwipeRefreshLayout the
 * shared refresh colour.
 */
package com.belbevan.www.zhulishitidian.utils.expand

import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import com.belbevan.www.meishu.utils.ViewUtils

fun View.setOnClick(block: () -> Unit) {
    setOnClickListener { block() }
}

fun SwipeRefreshLayout.bindColor() {
    ViewUtils.bindSwipeRefreshColor(this)
}
