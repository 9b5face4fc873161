/*
 * Sends goClass with the course id, the package id and the weekday number stored in tagFlag. The
 * shared IntRef is read when the click happens, so the latest selection is sent.
 */
package com.belbevan.www.meishu.ui.activity

import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.response.CourseDetailsModel

import kotlin.jvm.internal.Ref

// Submits the chosen weekday, then opens the study page for the course
class WeekConfirmListener(
    val activity: CourseDetailsActivity,
    val courseId: String,
    val packageId: String,
    val tagFlag: Ref.IntRef,
    val model: ResultModel<CourseDetailsModel>?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.doNetWork(
            activity.apiService.goClass(
                courseId,
                packageId, tagFlag.element.toString()
            ),
            object : HttpListener<ResultModel<Any>>() {
                // Runs only when the request succeeds. It closes every open
                // MyCoursePackageActivity, opens the study page and finishes the calling activity.
                override fun onData(t: ResultModel<Any>?) {
                    activity.toastHelper.show("设置成功")

                    ActivityUtils.finishActivity(MyCoursePackageActivity::class.java)

                    // If model or its fields are null, the course name and class type are passed
                    // as empty strings.
                    StudyCourseDetailsActivity.start(
                        activity,
                        model?.data?.courseDetails?.tCourseName?:"",
                        activity.aimId,
                        model?.data?.courseDetails?.tClassTypeId?:""
                    )

                    activity.finish()

                }
            })
    }

}
