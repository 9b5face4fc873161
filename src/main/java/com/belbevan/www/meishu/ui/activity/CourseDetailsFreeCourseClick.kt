/*
 * On click, asks for the free course named by the activity's aimId through the activity's
 * doNetWork helper. Once data arrives, it opens the pay result screen with that id and with the
 * course name and class type id from the details model.
 */
package com.belbevan.www.meishu.ui.activity

import android.view.View
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.response.CourseDetailsModel

//免费
class CourseDetailsFreeCourseClick(private val outer: GetDataListener, private val model: ResultModel<CourseDetailsModel>?) : (View) -> Unit {
    override fun invoke(view: View) {
        outer.activity.doNetWork(outer.activity.apiService.getFreeCourse(outer.activity.aimId), object : HttpListener<ResultModel<Any>>() {
            override fun onData(e: ResultModel<Any>?) {
                // A missing course name or class type id is sent as an empty string.
                PayResultActivity.start(outer.activity, outer.activity.aimId, model?.data?.courseDetails?.tCourseName
                        ?: "", model?.data?.courseDetails?.tClassTypeId
                        ?: "");

            }
        })
    }
}
