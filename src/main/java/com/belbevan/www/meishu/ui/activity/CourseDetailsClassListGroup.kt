/*
 * When invoked, copies every entry of the result's class list into a new ChildrenBean and appends
 * one header-less ClassListBean holding them all to the activity's list. If the model, its data or
 * the class list is null, nothing is added.
 */
package com.belbevan.www.meishu.ui.activity

import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.model.response.CourseDetailsModel
import com.belbevan.www.meishu.model.response.CourseDetailsModel.ClassListBean
import com.belbevan.www.meishu.model.response.CourseDetailsModel.ClassListBean.ChildrenBean

//把课程的全部课时归入一个无标题的分组
class CourseDetailsClassListGroup(private val outer: GetDataListener, private val model: ResultModel<CourseDetailsModel>?) : () -> Unit {
    override fun invoke() {
        val classList = model?.data?.classList
        if (classList != null) {
            val group = ClassListBean()
            group.isHasHeader = false
            val list = mutableListOf<ChildrenBean>()
            classList.forEach {
                val child = ChildrenBean()
                // The test flag is stored as its string form, and the username field fills
                // tRealyname.
                child.tIstest = it.tIstest.toString()
                child.className = it.className
                child.tRealyname = it.tUsername
                child.classRowGuid = it.classRowGuid
                child.tTeacher = it.tTeacher
                list.add(child)
            }

            group.children = list
            outer.activity.list.add(group)
        }
    }
}
