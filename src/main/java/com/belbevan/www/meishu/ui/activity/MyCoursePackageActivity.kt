/*
 * Lists the course packages of one course in a pull-to-refresh list and reacts to a tap according
 * to each package's cpuStatus. The course id comes from the launching intent, and getData reloads
 * the packages on every onResume and on refresh, refilling the one list that the adapter renders.
 * A tap on status 3 asks for confirmation and then opens a weekday picker whose confirm button
 * calls goClass and closes the activity. A tap on status 4 opens CommitOrderActivity, and statuses
 * 0 to 2 have no tap action.
 */
package com.belbevan.www.meishu.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.support.v7.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.LayoutRecyclerviewWithRefreshBinding
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.response.CoursePackageModel
import com.belbevan.www.meishu.utils.ResUtils
import com.belbevan.www.meishu.utils.dialog.CommDialogUtils
import com.belbevan.www.zhulishitidian.utils.expand.bindColor
import org.joda.time.DateTime

/**
 * 描述 : 我的课包
 */
class MyCoursePackageActivity : BaseActivity<LayoutRecyclerviewWithRefreshBinding>() {
    /**
     * Created in initAdapter; nullable so the calls in getData are skipped if the adapter does not
     * exist yet.
     */
    private var adapter: RecyclerViewAdapter? = null
    /**
     * Stays empty when the activity is started without a "courseId" extra, and is then sent to
     * findMyCoursePackage as an empty string.
     */
    private var courseId = ""
    /**
     * The adapter is built on this same instance, so it must be changed in place and followed by
     * notifyDataSetChanged; assigning a new list here would leave the adapter showing the old one.
     */
    var list = mutableListOf<CoursePackageModel>()

    override fun initData() {
        initAdapter()
        showDialog()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up changes made while another screen, such as the order
        // screen opened below, was in front.
        getData()
    }

    private fun getData() {
        doNetWorkNoDialog(apiService.findMyCoursePackage(courseId), object : HttpListener<ResultModel<List<CoursePackageModel>>>() {
            override fun onData(t: ResultModel<List<CoursePackageModel>>?) {
                // Clearing first makes each response replace the rows instead of appending to
                // them; a null result or null data leaves an empty list.
                list.clear()
                val data = t?.data ?: listOf()
                list.addAll(data)
                adapter?.notifyDataSetChanged()
            }
        })
    }

    override fun refreshPageData() {
        getData()
    }

    override fun initView(rootView: View?) {
        setMainTitle("我的课包")
        showLineDivider()
        showContentView()
        courseId = intent?.getStringExtra("courseId") ?: ""

        mBinding.swipeRefresh.setBackgroundColor(Color.WHITE)
        mBinding.swipeRefresh.bindColor()
    }

    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        // Load-more is off because one request returns the whole list.
        adapter?.setEnableLoadMore(false)
        adapter?.setOnItemClickListener { adapter, view, position ->
            val coursePackageModel = list[position]
            if (coursePackageModel.cpuStatus == 0) {
            } else if (coursePackageModel.cpuStatus == 1) {
            } else if (coursePackageModel.cpuStatus == 2) {
            } else if (coursePackageModel.cpuStatus == 3) {
                // The prompt promises 180 days of valid study time once the package is unlocked.
                val showCommDialog = CommDialogUtils.showCommDialog(this@MyCoursePackageActivity, "温馨提示", "要解锁学习本课包吗？本课包有效学习时长180天", "不了", "开始学习")
                showCommDialog.setOnClickListener(object : CommDialogUtils.CommDialog.OnPositiveClickListener {
                    override fun onPositiveClickListener(view: View?) {
                        // The package is read from the list again when the user confirms, not
                        // captured when the row was tapped.
                        showSelectWeekDialog(list[position])
                    }
                })
                showCommDialog.show()
            } else if (coursePackageModel.cpuStatus == 4) {
                CommitOrderActivity.start(this@MyCoursePackageActivity, coursePackageModel.courseGuid, coursePackageModel.packageRowguid,false)
            }
        }
    }

    inner class RecyclerViewAdapter(data: List<CoursePackageModel>?) :
            BaseQuickAdapter<CoursePackageModel, BaseViewHolder>(R.layout.item_recyclerview_my_course_package, data) {
        override fun convert(helper: BaseViewHolder, item: CoursePackageModel) {
            // Item views are reused, so every field is set again on each bind.
            helper.setText(R.id.tv_name, item.packageName)
                    .setText(R.id.tv_jieduan, item.stageName)
                    .setText(R.id.tv_kejie, "共计" + item.classCount + "节课")
                    .setText(R.id.tv_tips, "请在" + DateTime(1000L * (if (TextUtils.isEmpty(item.tDueTime)) "0" else item.tDueTime).toLong()).toString("yyyy-MM-dd") + "前学习。")

            // The tip is hidden first so that a recycled row does not keep it visible. Only
            // statuses 0, 1 and 2 turn it back on, so it stays hidden for 3, 4 and any other
            // value.
            helper.setGone(R.id.tv_tips, false)
            //0、1：已解锁，2：已过期，3：未解锁，4：未购买
            if (item.cpuStatus == 0) {
                helper.setText(R.id.tv_flag, "已解锁")
                helper.setGone(R.id.tv_tips, true)
            } else if (item.cpuStatus == 1) {
                helper.setText(R.id.tv_flag, "已解锁")
                helper.setGone(R.id.tv_tips, true)
            } else if (item.cpuStatus == 2) {
                helper.setText(R.id.tv_flag, "已过期")
                helper.setGone(R.id.tv_tips, true)
            } else if (item.cpuStatus == 3) {
                helper.setText(R.id.tv_flag, "未解锁")
            } else if (item.cpuStatus == 4) {
                helper.setText(R.id.tv_flag, "未购买")
            }
        }
    }

    /**
     * 解锁课包弹窗
     */
    fun showSelectWeekDialog(coursePackageModel: CoursePackageModel) {
        val view = View.inflate(this, R.layout.layout_select_week, null)
        val dialog = CommDialogUtils.showCommDialog(this, view)
        // The selected weekday as 1 to 7; it starts at 1, so confirming without tapping a tag
        // sends "1".
        var tagFlag = 1
        var view1 = view.findViewById<TextView>(R.id.tv_tag_1)
        var view2 = view.findViewById<TextView>(R.id.tv_tag_2)
        var view3 = view.findViewById<TextView>(R.id.tv_tag_3)
        var view4 = view.findViewById<TextView>(R.id.tv_tag_4)
        var view5 = view.findViewById<TextView>(R.id.tv_tag_5)
        var view6 = view.findViewById<TextView>(R.id.tv_tag_6)
        var view7 = view.findViewById<TextView>(R.id.tv_tag_7)
        // This local list shadows the activity's package list inside this method.
        val list = arrayListOf(view1, view2, view3, view4, view5, view6, view7)
        // The lambda greys all seven tags, highlights the one numbered element and stores that
        // number in tagFlag. The numbers 1 to 7 match the when branches; any other number leaves
        // every tag grey but is still stored.
        val resetTextView : (Int) -> Unit= { element: Int ->
            view1.setTextColor(ResUtils.getColor(R.color.color_999999))
            view2.setTextColor(ResUtils.getColor(R.color.color_999999))
            view3.setTextColor(ResUtils.getColor(R.color.color_999999))
            view4.setTextColor(ResUtils.getColor(R.color.color_999999))
            view5.setTextColor(ResUtils.getColor(R.color.color_999999))
            view6.setTextColor(ResUtils.getColor(R.color.color_999999))
            view7.setTextColor(ResUtils.getColor(R.color.color_999999))
            view1.setBackgroundResource(R.drawable.shape_round_16_fafafc)
            view2.setBackgroundResource(R.drawable.shape_round_16_fafafc)
            view3.setBackgroundResource(R.drawable.shape_round_16_fafafc)
            view4.setBackgroundResource(R.drawable.shape_round_16_fafafc)
            view5.setBackgroundResource(R.drawable.shape_round_16_fafafc)
            view6.setBackgroundResource(R.drawable.shape_round_16_fafafc)
            view7.setBackgroundResource(R.drawable.shape_round_16_fafafc)

            when (element) {
                1 -> {
                    view1.setTextColor(ResUtils.getColor(R.color.white))
                    view1.setBackgroundResource(R.drawable.shape_round_16_ff884e)
                }

                2 -> {
                    view2.setTextColor(ResUtils.getColor(R.color.white))
                    view2.setBackgroundResource(R.drawable.shape_round_16_ff884e)
                }

                3 -> {
                    view3.setTextColor(ResUtils.getColor(R.color.white))
                    view3.setBackgroundResource(R.drawable.shape_round_16_ff884e)
                }

                4 -> {
                    view4.setTextColor(ResUtils.getColor(R.color.white))
                    view4.setBackgroundResource(R.drawable.shape_round_16_ff884e)
                }

                5 -> {
                    view5.setTextColor(ResUtils.getColor(R.color.white))
                    view5.setBackgroundResource(R.drawable.shape_round_16_ff884e)
                }

                6 -> {
                    view6.setTextColor(ResUtils.getColor(R.color.white))
                    view6.setBackgroundResource(R.drawable.shape_round_16_ff884e)
                }

                7 -> {
                    view7.setTextColor(ResUtils.getColor(R.color.white))
                    view7.setBackgroundResource(R.drawable.shape_round_16_ff884e)
                }
            }

            tagFlag = element
        }
        list.forEachIndexed { index, tv ->
            tv.setOnClickListener {
                // The index is shifted by one because forEachIndexed counts from 0 and the tags
                // are numbered from 1.
                resetTextView(index+1)
            }
        }
        view.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            val courseGuid = coursePackageModel.courseGuid
            val packageRowguid = coursePackageModel.packageRowguid
            // tagFlag is read when the button is pressed, so the request carries the tag the user
            // chose last.
            doNetWork(apiService.goClass(courseGuid, packageRowguid,"$tagFlag"), object : HttpListener<ResultModel<Any>>() {
                override fun onData(t: ResultModel<Any>?) {
                    toastHelper.show("解锁成功")
                    dialog.dismiss()
                    // Closing the activity after a successful unlock returns the user to the
                    // previous screen.
                    finish()
                }
            })
        }

        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
        // The dialog sits at the bottom of the screen and spans its full width.
        dialog.setPosition(Gravity.BOTTOM)
        dialog.showWithScreenWidth()
    }

    override fun getContentViewId() = R.layout.layout_recyclerview_with_refresh

    companion object {
        /**
         * Builds the intent that initView reads the "courseId" extra from, then starts the
         * activity from the given context.
         */
        fun start(context: Context, courseId: String) = with(Intent(context, MyCoursePackageActivity::class.java)) {
            putExtra("courseId", courseId)
            context.startActivity(this)
        }
    }
}
