/*
 * Shows one course's details: a collapsing title bar with a single-image banner, two tabs, and a
 * list whose header hosts a WebView and whose rows are course stages that expand into nested
 * lesson lists. The course id arrives as the "aimId" extra, and getData requests the course with
 * it and hands the result to GetDataListener, which is built over this activity. Nothing in this
 * class assigns model or adds to list, so both must be filled from outside through their internal
 * visibility. The tabs and the scroll listener keep the list position and the tab highlight in
 * step. Buying, studying, reviews and week selection go to separate click classes built with
 * listeners over this activity.
 */
package com.belbevan.www.meishu.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.ActivityCourseDetailsBinding
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.UserManager
import com.belbevan.www.meishu.model.response.CourseDetailsModel
import com.belbevan.www.meishu.utils.GlideImageRectLoader
import com.belbevan.www.meishu.utils.ToastUtils
import com.belbevan.www.meishu.utils.ViewUtils
import com.belbevan.www.meishu.utils.dialog.CommDialogUtils
import com.belbevan.www.meishu.view.AvatarView
import com.youth.banner.Transformer
import kotlin.jvm.internal.Ref

class CourseDetailsActivity : BaseActivity<ActivityCourseDetailsBinding>() {

    /**
     * Read from the intent in initView, or empty if the extra is missing; it is sent with both the
     * course request and the course package request.
     */
    internal var aimId = ""
    /**
     * The adapter is built over this same instance in initAdapter, so only changes made to this
     * list object reach the screen; assigning a new list to the field does not.
     */
    internal var list: MutableList<CourseDetailsModel.ClassListBean> = ArrayList()
    internal var adapter: RecyclerViewAdapter? = null
    internal var footerView: View? = null
    internal var headerView: View? = null
    /**
     * Only read here: startShow and startStudy branch on it, and a null model falls into the else
     * branch of both.
     */
    internal var model: ResultModel<CourseDetailsModel>? = null


    companion object {
        /**
         * The extra key must match the one initView reads, or aimId ends up empty.
         */
        fun start(context: Context, aimId: String) {
            context.startActivity(Intent(context, CourseDetailsActivity::class.java).apply {
                this.putExtra("aimId", aimId)
            })
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_course_details
    }

    override fun initData() {
        initAdapter()
    }

    override fun refreshPageData() {
        getData()
    }

    override fun initView(view: View?) {
        hidTitleView()
        showContentView()
        aimId = intent?.getStringExtra("aimId") ?: ""
        // Pushes the title row down by the status bar height so its content sits below the status
        // bar.
        mBinding.llMainTitle.setPadding(0, ViewUtils.mStatusBarHeight, 0, 0)
        // The title's height is only known after layout, so it is read after a delay; the
        // collapsed toolbar then keeps title height plus 11dp, e.g. 150px plus 33px at density 3
        // gives 183px.
        mBinding.llMainTitle.postDelayed({
            mBinding.collapsingToolbar.minimumHeight = mBinding.llMainTitle.height + ConvertUtils.dp2px(11f)
        }, 1000)

        getData()

        // Adapter position 0 is the WebView header and position 1 is the first stage row, so the
        // two tabs scroll to those positions and collapse the app bar with animation.
        mBinding.tvTab01.setOnClickListener {
            mBinding.recyclerView.smoothScrollToPosition(0)
            mBinding.appBar.setExpanded(false, true)
            selectTab(0)
        }
        mBinding.tvTab02.setOnClickListener {
            mBinding.recyclerView.smoothScrollToPosition(1)
            mBinding.appBar.setExpanded(false, true)
            selectTab(1)
        }
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast holds because initAdapter installs a LinearLayoutManager on this list.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Position 0 is the header, so tab 0 stays highlighted only while no chapter row
                // has scrolled into view.
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                if (lastVisibleItemPosition == 0) {
                    selectTab(0)
                } else {
                    selectTab(1)
                }
            }
        })
        mBinding.tvBack.setOnClickListener {
            finish()
        }
        mBinding.tvMore.setOnClickListener {
            //更多
            showMoreDialog()
        }

    }

    private fun showMoreDialog() {
        // The course package is requested only when doItAfterLogin returns true, and
        // ShowMoreDialogListener handles the reply.
        if (doItAfterLogin()) {
            //课程包
            doNetWorkNoErrView(apiService.coursePackage(aimId, UserManager.getUserId()), ShowMoreDialogListener(this))
        }
    }

    /**
     * Both tabs are reset to grey first, so exactly one ends up highlighted: 0 picks the first tab
     * and any other value picks the second.
     */
    private fun selectTab(i: Int) {

        mBinding.tvTab01.setBackgroundResource(R.drawable.shape_round_16_fafafc)
        mBinding.tvTab02.setBackgroundResource(R.drawable.shape_round_16_fafafc)
        mBinding.tvTab01.setTextColor(Color.parseColor("#999999"))
        mBinding.tvTab02.setTextColor(Color.parseColor("#999999"))

        if (i == 0) {
            mBinding.tvTab01.setBackgroundResource(R.drawable.shape_round_16_ff884e)
            mBinding.tvTab01.setTextColor(Color.parseColor("#ffffff"))
        } else {
            mBinding.tvTab02.setBackgroundResource(R.drawable.shape_round_16_ff884e)
            mBinding.tvTab02.setTextColor(Color.parseColor("#ffffff"))
        }

    }


    //购买
    internal fun startShow() {
        // Type "1" takes the long-term order flow; any other value, including a missing model,
        // takes the short-term flow.
        if (model?.data?.courseDetails?.tClassTypeId == "1") {
            CourseDetailsLongTermOrderClick(GetDataListener(this)).invoke(mBinding.tvToPay)
        } else {
            CourseDetailsShortTermOrderClick(GetDataListener(this)).invoke(mBinding.tvToPay)
        }
    }

    //免费领取，或已有的课程去学习
    internal fun startStudy(classId: String) {
        // Because of "!= true", a null purchase flag counts as not bought, so a type "0" course
        // with no flag goes to the free-claim flow. The classId argument is not used.
        if (model?.data?.courseDetails?.tClassTypeId == "0" && model?.data?.isIsBuyCourse != true) {
            CourseDetailsFreeCourseClick(GetDataListener(this), model).invoke(mBinding.tvToPay)
        } else {
            CourseDetailsStudyCourseClick(GetDataListener(this), model).invoke(mBinding.tvToPay)
        }
    }

    internal fun moreEvaluationIntent() {
        // The click helper is run directly with a null view instead of from a real tap.
        CourseDetailsReviewClickListener(GetDataListener(this)).onClick(null)
    }


    /**
     * Null views are skipped; null data shows an empty name and content and a score of "0.0分".
     */
    internal fun bindPingjiaData(data: CourseDetailsModel.Evaluation?, avatar: AvatarView?, tv_name: TextView?, tv_score: TextView?, tv_content: TextView?) {
        avatar?.setAvatar(data?.tImgUrl)
        tv_name?.text = data?.tUsername ?: ""
        tv_score?.text = (data?.tScore ?: "0.0") + "分"
        tv_content?.text = data?.tContent ?: ""
    }

    private fun getData() {
        // Also used by refreshPageData, so a refresh repeats the same request with the current
        // aimId.
        doNetWork(apiService.getHomeMRandomCourse(aimId, UserManager.getUserId()), GetDataListener(this))
    }


    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        // bindToRecyclerView ties the adapter to this list, which the adapter's header and footer
        // handling uses.
        adapter?.bindToRecyclerView(mBinding.recyclerView)

        // Inflated without a parent, so the adapter attaches them; headerView must exist before
        // initHeaderAndFooterViewData runs.
        headerView = View.inflate(this, R.layout.header_recyclerview_course_details, null)
        footerView = View.inflate(this, R.layout.footer_recyclerview_course_details, null)
        initHeaderAndFooterViewData()
        adapter?.setHeaderFooterEmpty(true, true)
        adapter?.setHeaderView(headerView)
        adapter?.setFooterView(footerView)

        adapter?.setOnItemClickListener { adapter, view, position ->
        }
    }


    private fun initHeaderAndFooterViewData() {

        val webView = headerView?.findViewById<WebView>(R.id.webView)!!

        initWebView(webView)
    }

    /**
     * Pads to two characters: 1 gives "01", 9 gives "09", and 10 or more is left unpadded.
     */
    private fun getPositionTag(position: Int): String {
        return if (position > 9) {
            position.toString()
        } else {
            "0$position"
        }
    }

    private fun initItemAdapter(recyclerView: RecyclerView, list: MutableList<CourseDetailsModel.ClassListBean.ChildrenBean>) {
        // A new child adapter is built on every bind of a stage row.
        val adapter = ItemRecyclerViewAdapter(list)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->
        }
    }


    private fun initWebView(webView: WebView) {

        val settings = webView.settings

        settings.javaScriptEnabled = true
        /*
            WebView只显示一部分,解决方法:
            setUseWildViewport为true，并且setLoadWithOverviewMode为true
        * */
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(false) // 不支持缩放
        settings.displayZoomControls = true
        /*
        * LOAD_CACHE_ONLY:　不使用网络，只读取本地缓存数据
        LOAD_DEFAULT:　（默认）根据cache-control决定是否从网络上取数据
        LOAD_NO_CACHE: 不使用缓存，只从网络获取数据
        LOAD_CACHE_ELSE_NETWORK ：只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据
        * */
        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        settings.setAllowFileAccess(true)
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = "utf-8"


    }

    @SuppressLint("SetTextI18n")
    public fun showSelectWeekDialog(courseId: String?, packageId: String?, courseModel: ResultModel<CourseDetailsModel>?) {
        // Shows a full-width dialog at the bottom of the screen with seven day tags; tagFlag holds
        // the selected tag and is shared by the selector, the tag clicks and the confirm listener.
        val contentView = View.inflate(this, R.layout.layout_select_week, null)
        val dialog = CommDialogUtils.showCommDialog(this, contentView)
        val tv_tag_1 = contentView.findViewById<TextView>(R.id.tv_tag_1)
        val tv_tag_2 = contentView.findViewById<TextView>(R.id.tv_tag_2)
        val tv_tag_3 = contentView.findViewById<TextView>(R.id.tv_tag_3)
        val tv_tag_4 = contentView.findViewById<TextView>(R.id.tv_tag_4)
        val tv_tag_5 = contentView.findViewById<TextView>(R.id.tv_tag_5)
        val tv_tag_6 = contentView.findViewById<TextView>(R.id.tv_tag_6)
        val tv_tag_7 = contentView.findViewById<TextView>(R.id.tv_tag_7)

        val textViewList = ArrayList<TextView>()
        textViewList.add(tv_tag_1)
        textViewList.add(tv_tag_2)
        textViewList.add(tv_tag_3)
        textViewList.add(tv_tag_4)
        textViewList.add(tv_tag_5)
        textViewList.add(tv_tag_6)
        textViewList.add(tv_tag_7)

        // 默认选中周一
        val tagFlag = Ref.IntRef()
        val weekTagSelector = WeekTagSelector(tv_tag_1, tv_tag_2, tv_tag_3, tv_tag_4, tv_tag_5, tv_tag_6, tv_tag_7, tagFlag)
        // Makes the first tag the initial choice; the tag click listeners get list indexes 0 to 6.
        weekTagSelector(1)
        textViewList.forEachIndexed { i, it ->
            it.setOnClickListener(CourseDetailsWeekClickListener(i, weekTagSelector))
        }

        contentView.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            // With no course id the dialog stays open and only a toast is shown; a null packageId
            // is passed on as an empty string.
            if (courseId == null) {
                ToastUtils.showToast("该套餐无课程，请选择其他课程套餐观看")
            } else {
                WeekConfirmListener(this, courseId, packageId ?: "", tagFlag, courseModel).onClick(it)
            }


        }
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(DismissDialogListener(dialog))
        dialog.setPosition(Gravity.BOTTOM)
        dialog.showWithScreenWidth()
    }

    /**
     * Loads a one-image banner that autoplays every 3000 ms; a null URL still adds one empty
     * entry.
     */
    internal fun setBanner(tImgUrl: String?) {
        mBinding.banner.run {
            setBannerStyle(1)
            setImageLoader(GlideImageRectLoader())
            val arrayList = ArrayList<String>()
            arrayList.add(tImgUrl ?: "")
            setImages(arrayList)
            setBannerAnimation(Transformer.DepthPage)
            isAutoPlay(true)
            setDelayTime(3000)
            setIndicatorGravity(6)
            start()
        }
    }


    inner class RecyclerViewAdapter(data: List<CourseDetailsModel.ClassListBean>?) : BaseQuickAdapter<CourseDetailsModel.ClassListBean, BaseViewHolder>(R.layout.item_recyclerview_course_details_info, data) {
        override fun convert(helper: BaseViewHolder, item: CourseDetailsModel.ClassListBean) {
            // setGone shows a view when the flag is true and hides it when false, so rows without
            // isHasHeader hide their index, name, counts and arrow.
            helper.setGone(R.id.iv_course_index, item.isHasHeader)
            helper.setGone(R.id.tv_course_index, item.isHasHeader)
            helper.setGone(R.id.tv_name, item.isHasHeader)
            helper.setGone(R.id.tv_course_num, item.isHasHeader)
            helper.setGone(R.id.tv_study_num, item.isHasHeader)
            helper.setGone(R.id.iv_jiantou, item.isHasHeader)

            if (item.isHasHeader) {
                // adapterPosition counts the list header, so the first stage row is at position 1
                // and is tagged "01".
                helper.setText(R.id.tv_course_index, getPositionTag(helper.adapterPosition))
                        .setText(R.id.tv_name, item.stageName)
                        .setText(R.id.tv_course_num, item.classCount.toString() + "节课")
                        .setText(R.id.tv_study_num, item.buyCount + "人学过")

                helper.getView<ImageView>(R.id.iv_jiantou).setOnClickListener {

                    // Flips the stored state and updates the arrow and child list at once, without
                    // waiting for a rebind.
                    item.isExpand = !item.isExpand

                    if (!item.isExpand) {

                        helper.getView<ImageView>(R.id.iv_jiantou).setImageResource(R.mipmap.jiantou)

                        helper.getView<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                    } else {

                        helper.getView<ImageView>(R.id.iv_jiantou).setImageResource(R.mipmap.xia)

                        helper.getView<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                    }
                }

            }
            // Recycled rows take the item's expanded state.
            helper.setGone(R.id.recyclerView, item.isExpand)
            helper.setImageResource(R.id.iv_jiantou, if (item.isExpand) R.mipmap.xia else R.mipmap.jiantou)
            // The child list is rebuilt from item.children on every bind.
            initItemAdapter(helper.getView(R.id.recyclerView), item.children)
        }

    }

    inner class ItemRecyclerViewAdapter(data: List<CourseDetailsModel.ClassListBean.ChildrenBean>?) : BaseQuickAdapter<CourseDetailsModel.ClassListBean.ChildrenBean, BaseViewHolder>(R.layout.item_recyclerview_course_details_info_item, data) {

        override fun convert(helper: BaseViewHolder, item: CourseDetailsModel.ClassListBean.ChildrenBean) {
            // The child adapter has no header, so adding 1 numbers the lessons from 1.
            helper.setText(R.id.tv_index, (helper.adapterPosition + 1).toString())
                    .setText(R.id.tv_name, item.className)
                    .setText(R.id.tv_teacher, item.tTeacher)

            // Only "0" hides the trial button; any other value, including null, shows it.
            if (item.tIstest == "0") { //0不可试学
                helper.setGone(R.id.tv_shixue, false)
            } else {
                helper.setGone(R.id.tv_shixue, true)
            }
            helper.getView<TextView>(R.id.tv_shixue).setOnClickListener {
                // Opens the lesson page with this lesson's name and classRowGuid.
                CourseItemDetailsActivity.start(this@CourseDetailsActivity, item.className, item.classRowGuid)
            }


        }

    }


}
