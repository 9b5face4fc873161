/*
 * Shows the result screen after a payment: it reads the course id from the intent, loads an image
 * into ivErweima from the rowGuid that getQrCode returns, and wires the tvShangke button. Tapping
 * that button fetches the course's packages, keeps only those with cpuStatus 3, and opens a bottom
 * dialog for choosing one package and a week tag from 1 to 7. Confirming sends goClass with the
 * course id, the chosen package's rowguid and the week number. On success it finishes several
 * course and order activities, including this one, and starts StudyCourseDetailsActivity with the
 * extras that start put in the intent.
 */
package com.belbevan.www.meishu.ui.activity

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.ActivityPayResultBinding
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.response.CoursePackageModel
import com.belbevan.www.meishu.model.response.SingleValueModel
import com.belbevan.www.meishu.utils.ResUtils
import com.belbevan.www.meishu.utils.dialog.CommDialogUtils
import com.belbevan.www.meishu.utils.expand.glide.GlideHelper
import org.joda.time.DateTime

class PayResultActivity : BaseActivity<ActivityPayResultBinding>() {

    /**
     * Filled once in initView and reused by the getQrCode, findMyCoursePackage and goClass
     * requests.
     */
    private var courseId = ""

    override fun initData() {
    }

    override fun initView(view: View?) {
        setMainTitle("支付结果")
        showContentView()
        // A missing extra becomes "" rather than null, so every request still gets a string.
        courseId = intent?.getStringExtra("courseId")?:""
        doNetWorkNoErrView(apiService.getQrCode(courseId), object : HttpListener<ResultModel<SingleValueModel>>() {
            override fun onData(t: ResultModel<SingleValueModel>?) {
                // A null response or null data falls back to "" as the image source.
                GlideHelper.loadNormalImage(this@PayResultActivity, mBinding.ivErweima, t?.data?.rowGuid?:"")
            }
        })
        mBinding.tvShangke.setOnClickListener {// 上课
            doNetWorkNoDialog(apiService.findMyCoursePackage(courseId), object : HttpListener<ResultModel<List<CoursePackageModel>>>() {
                override fun onData(t: ResultModel<List<CoursePackageModel>>?) {
                    val dataList = arrayListOf<CoursePackageModel>()
                    t?.data?.forEach {
                        // Only packages whose cpuStatus is 3 reach the dialog; statuses [1, 3, 3]
                        // give a list of two.
                        if (it.cpuStatus == 3) {
                            dataList.add(it)
                        }
                    }
                    // Called even when the filtered list is empty, because the dialog has its own
                    // handling for that case.
                    showSelectWeekDialog(dataList)
                }
            })
        }
    }

    /**
     * list holds every offered package, and datas backs the adapter: it holds only the selected
     * package when collapsed and all of list when expanded. Both hold the same objects, so an
     * isSelect change made through either one is seen by the other.
     */
    private fun showSelectWeekDialog(list: List<CoursePackageModel>) {
        val view = View.inflate(this, R.layout.layout_select_week_package, null)
        val dialog = CommDialogUtils.showCommDialog(this, view)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val datas = arrayListOf<CoursePackageModel>()
        val tvMore = view.findViewById<TextView>(R.id.tv_more)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val tvTitlePackage = view.findViewById<TextView>(R.id.tv_title_package)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        var isExpand = false// 是否展开状态
        // Starts at 1, so goClass receives week 1 if no tag is tapped.
        var weekIndex = 1
        // The first package is preselected and is the only row shown at first; setting isSelect
        // changes the object inside list too.
        if (list.isNotEmpty()) {
            list[0]?.let {
                it.isSelect = true
                datas.add(it)
            }
        }

        // Draws one package row; the flag image appears only on the row whose isSelect is true,
        // and it is cleared on the others because views are recycled.
        class RecyclerViewAdapter(list: List<CoursePackageModel>?) : BaseQuickAdapter<CoursePackageModel, BaseViewHolder>(R.layout.item_recyclerview_my_course_package_week, list) {

            override fun convert(helper: BaseViewHolder, item: CoursePackageModel) {
                // tDueTime is read as seconds and multiplied by 1000 for DateTime's milliseconds;
                // an empty value leaves the date blank in the tip.
                helper.setText(R.id.tv_name, item.packageName)
                    .setText(R.id.tv_jieduan, item.stageName)
                    .setText(R.id.tv_kejie, "共计${item.classCount}节课")
                    .setText(R.id.tv_tips, "请在${if (TextUtils.isEmpty(item.tDueTime)) "" else DateTime(item.tDueTime.toLong() * 1000).toString("yyyy-MM-dd")}前开始学习，并在开始学习后${item.studyDate}天内学习完毕，建议您逐个课包依次学习。")
                val ivFlag = helper.getView<ImageView>(R.id.iv_flag)
                if (item.isSelect) {
                    ivFlag.setImageResource(R.mipmap.xuanke)
                } else {
                    ivFlag.setImageDrawable(null)
                }
            }
        }

        val adapter = RecyclerViewAdapter(datas)

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setEnableLoadMore(false)
        // Clearing isSelect across list and then setting it on datas[i] leaves exactly one package
        // selected. i is a position in datas, so when collapsed it can only be 0.
        adapter.setOnItemClickListener { adapter, _, i ->
            list.forEach {
                it.isSelect = false
            }
            datas[i].isSelect = true
            adapter.notifyDataSetChanged()
        }

        dialog.setPosition(Gravity.BOTTOM)
        dialog.showWithScreenWidth()
        ivClose.setOnClickListener { dialog.dismiss() }
        // With nothing to choose, the expand control and the title are hidden, and the title's
        // text moves into tvTitlePackage.
        if (list.isEmpty()) {
            tvMore.visibility = View.GONE
            tvTitle.visibility = View.GONE
            tvTitlePackage.text = tvTitle.text.toString()
        }

        // Expanding shows all packages in a list fixed at 320dp tall. Collapsing rebuilds datas
        // from the package marked isSelect, so a row picked while expanded becomes the single row
        // shown.
        tvMore.setOnClickListener {// 展开更多
            isExpand = !isExpand
            if (isExpand) {
                tvMore.text = "收起"
                tvMore.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ResUtils.getDrawable(R.mipmap.shouqi), null)
                datas.clear()
                datas.addAll(list)
                adapter.notifyDataSetChanged()
                val layoutParams = recyclerView.layoutParams
                layoutParams.height = ConvertUtils.dp2px(320f)
                recyclerView.layoutParams = layoutParams
            } else {
                tvMore.text = "更换课包"
                tvMore.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ResUtils.getDrawable(R.mipmap.zhankai), null)
                datas.clear()
                list.forEach {
                    if (it.isSelect) {
                        datas.add(it)
                    }
                }
                adapter.notifyDataSetChanged()
                val layoutParams = recyclerView.layoutParams
                // WRAP_CONTENT undoes the fixed 320dp height set on expanding.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                recyclerView.layoutParams = layoutParams
            }
        }

        // The tags are added in order, so a tag's index plus 1 is its week number, from 1 to 7.
        val weekList = arrayListOf<TextView>()
        weekList.add(view.findViewById(R.id.tv_tag_1))
        weekList.add(view.findViewById(R.id.tv_tag_2))
        weekList.add(view.findViewById(R.id.tv_tag_3))
        weekList.add(view.findViewById(R.id.tv_tag_4))
        weekList.add(view.findViewById(R.id.tv_tag_5))
        weekList.add(view.findViewById(R.id.tv_tag_6))
        weekList.add(view.findViewById(R.id.tv_tag_7))
        // Greys every tag, highlights the tapped one, and stores its week; tapping tv_tag_3 (index
        // 2) sets weekIndex to 3.
        val reset: (Int) -> Unit = { i ->
            weekList.forEach {
                it.setTextColor(ResUtils.getColor(R.color.color_999999))
                it.setBackgroundResource(R.drawable.shape_round_16_fafafc)
            }
            weekList[i].setTextColor(ResUtils.getColor(R.color.white))
            weekList[i].setBackgroundResource(R.drawable.shape_round_16_ff884e)
            weekIndex = i + 1
        }
        weekList.forEachIndexed { index, it ->
            it.setOnClickListener {
                reset(index)
            }
        }
        // Takes the rowguid of the package marked isSelect. If none is marked, classTypeId stays
        // "", and if several are marked, the last one wins.
        view.findViewById<TextView>(R.id.tv_ok).setOnClickListener {// 确定选择
            var classTypeId = ""
            list.forEach {
                if (it.isSelect) {
                    classTypeId = it.packageRowguid
                }
            }
            doNetWork(apiService.goClass(courseId, classTypeId, weekIndex.toString()), object : HttpListener<ResultModel<Any>>() {
                override fun onData(t: ResultModel<Any>?) {
                    dialog.dismiss()
                    // Closes these screens before starting a fresh StudyCourseDetailsActivity.
                    ActivityUtils.finishActivity(StudyCourseDetailsActivity::class.java)
                    ActivityUtils.finishActivity(CourseDetailsActivity::class.java)
                    ActivityUtils.finishActivity(OrderDetailsActivity::class.java)
                    ActivityUtils.finishActivity(PayResultActivity::class.java)

                    // courseName and classTypeId here come from the extras set by start, not from
                    // the package chosen in the dialog.
                    StudyCourseDetailsActivity.start(this@PayResultActivity, intent?.getStringExtra("courseName") ?: "", courseId, intent?.getStringExtra("classTypeId") ?: "")
                }
            })
        }
    }

    override fun getContentViewId() = R.layout.activity_pay_result

    override fun refreshPageData() {
    }

    companion object {
        /**
         * Puts the three extras that initView and the goClass callback read back by the same keys.
         */
        fun start(context: Context, courseId: String, courseName: String, classTypeId: String) {
            val intent = Intent(context, PayResultActivity::class.java)
            intent.putExtra("courseId", courseId)
            intent.putExtra("courseName", courseName)
            intent.putExtra("classTypeId", classTypeId)
            context.startActivity(intent)
        }
    }
}
