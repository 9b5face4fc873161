/*
 * On click, shows a fixed toast message; nothing appears when the activity's toastHelper is null.
 */
package com.belbevan.www.meishu.ui.activity

import android.view.View

//去查看更多评价
class CourseDetailsReviewClickListener(private val outer: GetDataListener) : View.OnClickListener {
    override fun onClick(v: View?) {
            outer.activity.toastHelper?.show("去查看更多评价")
    }
}
