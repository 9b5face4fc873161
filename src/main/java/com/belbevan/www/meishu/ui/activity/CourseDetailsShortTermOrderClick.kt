/*
 * Opens the order-commit screen for the activity's aimId with an empty package id string and the
 * flag false.
 */
package com.belbevan.www.meishu.ui.activity

import android.view.View

//购买
class CourseDetailsShortTermOrderClick(private val outer: GetDataListener) : (View) -> Unit {
    override fun invoke(view: View) {
        CommitOrderActivity.start(outer.activity, outer.activity.aimId, "", false)
    }
}
