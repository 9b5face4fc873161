package com.belbevan.www.meishu.ui.activity

import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.model.response.CourseDetailsModel
import com.belbevan.www.meishu.model.response.CourseDetailsModel.ClassListBean
import com.belbevan.www.meishu.model.response.CourseDetailsModel.ClassListBean.ChildrenBean

//把课程的全部课时归入一个无标题的分组
class CourseDetailsClassListLambda(private val outer: CourseDetailsActivityGetData1, private val model: ResultModel<*>?) : () -> Unit {
    override fun invoke() {
        val classList = (model?.data as CourseDetailsModel?)?.classList
        // A null class list adds nothing. An empty one still adds a group, but with no children.
        if (classList != null) {
            val bean1 = ClassListBean()
            // No header, so every lesson shows as one flat run.
            bean1.isHasHeader = false
            val list = mutableListOf<ChildrenBean>()
            (model?.data as CourseDetailsModel?)?.classList?.forEach {
                val bean2 = ChildrenBean()
                bean2.tIstest = it.tIstest.toString()
                bean2.className = it.className
                bean2.tRealyname = it.tUsername
                bean2.classRowGuid = it.classRowGuid
                bean2.tTeacher = it.tTeacher
                list.add(bean2)
            }

            bean1.children = list
            // Appended, not replaced. Each call adds another group to the activity's list.
            outer.activity.list.add(bean1)
        }
    }
}
