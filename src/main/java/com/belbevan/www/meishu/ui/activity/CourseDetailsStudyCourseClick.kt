/*
 * On click, a course whose details say it is not in the class table goes to the week selection
 * dialog first. Otherwise the package list screen closes, the study details screen opens with
 * course name, aimId and class type id, and this activity finishes.
 */
package com.belbevan.www.meishu.ui.activity

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.model.response.CourseDetailsModel

//学习
class CourseDetailsStudyCourseClick(private val outer: GetDataListener, private val model: ResultModel<CourseDetailsModel>?) : (View) -> Unit {
    override fun invoke(view: View) {
        val details = model?.data
        // Null details skip the dialog and reach the study screen with an empty name and an empty
        // type id.
        if (details != null && !details.isInClassTable) {
            outer.activity.showSelectWeekDialog(outer.activity.aimId, "", model)
            return
        }
        ActivityUtils.finishActivity(MyCoursePackageActivity::class.java)
        StudyCourseDetailsActivity.start(outer.activity, details?.courseDetails?.tCourseName
                ?: "", outer.activity.aimId, details?.courseDetails?.tClassTypeId
                ?: "")
        outer.activity.finish()

    }
}
