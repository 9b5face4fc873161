/*
 * Opens the order-commit screen for the activity's aimId with no package ids and the flag false.
 */
package com.belbevan.www.meishu.ui.activity

import android.view.View

class CourseDetailsLongTermOrderClick(private val outer: GetDataListener) : (View) -> Unit {
    override fun invoke(view: View) {
        CommitOrderActivity.start(outer.activity, outer.activity.aimId, "", false)
    }
}
