package com.belbevan.www.meishu.ui.activity

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.model.response.CourseDetailsModel

//学习
class CourseDetailsStudyCourseLambda(private val outer: CourseDetailsActivityGetData1, private val model: ResultModel<*>?) : (View) -> Unit {
    override fun invoke(view: View) {
        val isInClassTable = (model?.data as CourseDetailsModel?)
        // Only known data saying the course is not in the class table opens the week picker. Null
        // data falls through to study.
        if (isInClassTable != null && !isInClassTable.isInClassTable) {
            outer.activity.showSelectWeekDialog(outer.activity.aimId, "", model)
            return
        }
        // Closes any open package screen before study opens, then this screen closes too.
        ActivityUtils.finishActivity(MyCoursePackageActivity::class.java)
        StudyCourseDetailsActivity.Companion.start(outer.activity, (model?.data as CourseDetailsModel?)?.courseDetails?.tCourseName
                ?: "", outer.activity.aimId, (model?.data as CourseDetailsModel?)?.courseDetails?.tClassTypeId
                ?: "")
        outer.activity.finish()

    }
}
