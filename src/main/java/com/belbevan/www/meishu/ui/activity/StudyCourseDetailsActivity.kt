/*
 * Shows a course's study progress as one flat list: a summary row, then stage rows and lesson rows
 * in order. start writes courseId, courseName and classTypeId as extras, and this screen reads
 * them back. classTypeId "1" selects the Changqi endpoint, where each stage carries its lessons.
 * Any other value selects the Duanqi endpoint, whose lessons arrive with no stage rows. Every
 * fetch clears and refills the one list the adapter wraps, and tapping a lesson row opens its
 * details.
 */
package com.belbevan.www.meishu.ui.activity

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.LayoutRecyclerviewWithRefreshBinding
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.response.CourseStageInfoModelChangqi
import com.belbevan.www.meishu.model.response.CourseStageInfoModelDuanqi

/**
 * 学习课程：课程的阶段和课时及学习进度，点课时进入课时详情，右上角进入我的课包
 */
class StudyCourseDetailsActivity : BaseActivity<LayoutRecyclerviewWithRefreshBinding>() {

    companion object {
        /**
         * initView and getData read these extras back by the same names, so the keys must match
         * exactly.
         */
        fun start(context: Context, courseName: String, courseId: String, classTypeId: String) {
            val intent = Intent(context, StudyCourseDetailsActivity::class.java)
            intent.putExtra("courseName", courseName)
            intent.putExtra("courseId", courseId)
            intent.putExtra("classTypeId", classTypeId)
            context.startActivity(intent)
        }
    }

    /** 一行：阶段(classRowGuid为空)或课时 */
    class Row(val title: String, val info: String, val classRowGuid: String?)

    /**
     * Both fetch paths and the adapter use this list. It is cleared and refilled in place, never
     * replaced, so the adapter always shows the current rows.
     */
    private val list: MutableList<Row> = mutableListOf()
    private var adapter: RecyclerViewAdapter? = null
    private var courseId = ""

    override fun getContentViewId(): Int {
        return R.layout.layout_recyclerview_with_refresh
    }

    override fun initView(view: View?) {
        // A missing extra becomes an empty string, and that empty string is still sent as the
        // course id.
        courseId = intent.getStringExtra("courseId") ?: ""
        setMainTitle(intent.getStringExtra("courseName") ?: "")
        showLineDivider()
        setMainTitleRightContent("我的课包")
        setOnTitleAreaCliclkListener { v ->
            if (v.id == R.id.tv_right) {
                MyCoursePackageActivity.start(this, courseId)
            }
        }
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener { _, _, position ->
            val row = list[position]
            // Summary and stage rows carry null, so tapping them does nothing. Lesson rows always
            // carry a non-null guid, which is empty when the response has none.
            if (row.classRowGuid != null) {
                CourseItemDetailsActivity.start(this, row.title, row.classRowGuid)
            }
        }
        // Pull-to-refresh runs the same fetch. onComplete in both paths stops the spinner, whether
        // data or an error arrived.
        mBinding.swipeRefresh.setOnRefreshListener { getData() }
    }

    override fun initData() {
        getData()
    }

    override fun refreshPageData() {
        getData()
    }

    private fun getData() {
        // Read from the intent on every fetch. Only the exact string "1" selects Changqi; null or
        // any other value selects Duanqi.
        if (intent.getStringExtra("classTypeId") == "1") {
            doNetWork(apiService.getCourseStageByCourseIdChangQi(courseId), object : HttpListener<ResultModel<CourseStageInfoModelChangqi>>() {
                override fun onData(t: ResultModel<CourseStageInfoModelChangqi>?) {
                    list.clear()
                    // 3 studied out of 10 gives "已学 3/10 课时". A null response or missing counts
                    // show 0/0.
                    list.add(Row("已学 ${t?.data?.studyClassCount ?: 0}/${t?.data?.classTotalCount ?: 0} 课时", "", null))
                    t?.data?.classList?.forEach { stage ->
                        list.add(Row(stage.stageName ?: "", "已学 ${stage.studyClassCount}/${stage.classCount}", null))
                        stage.children?.forEach { addClass(it) }
                    }
                    adapter?.notifyDataSetChanged()
                }

                override fun onComplete() {
                    mBinding.swipeRefresh.isRefreshing = false
                }
            })
        } else {
            doNetWork(apiService.getCourseStageByCourseIdDuanqi(courseId), object : HttpListener<ResultModel<CourseStageInfoModelDuanqi>>() {
                override fun onData(t: ResultModel<CourseStageInfoModelDuanqi>?) {
                    list.clear()
                    list.add(Row("已学 ${t?.data?.studyClassCount ?: 0}/${t?.data?.classTotalCount ?: 0} 课时", "", null))
                    t?.data?.classList?.forEach { addClass(it) }
                    adapter?.notifyDataSetChanged()
                }

                override fun onComplete() {
                    mBinding.swipeRefresh.isRefreshing = false
                }
            })
        }
    }

    private fun addClass(item: CourseStageInfoModelChangqi.ClassListBean.ChildrenBean) {
        // A lesson shows 已学 when isStudy is true and 未学 otherwise, and a missing className shows
        // as an empty title.
        list.add(Row(item.className ?: "", if (item.isStudy) "已学" else "未学", item.classRowGuid ?: ""))
    }

    inner class RecyclerViewAdapter(data: List<Row>?) : BaseQuickAdapter<Row, BaseViewHolder>
        (android.R.layout.simple_list_item_2, data) {

        override fun convert(helper: BaseViewHolder, item: Row) {
            helper.setText(android.R.id.text1, item.title)
            helper.setText(android.R.id.text2, item.info)
        }
    }
}
