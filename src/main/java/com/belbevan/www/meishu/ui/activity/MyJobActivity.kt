/*
 * Shows the user's uploaded works in a two-column grid with pull-to-refresh, loading them through
 * one of three API calls chosen from the launching intent. The companion start methods put extras
 * that initView copies into the rowguid fields. initData builds the adapter over a shared mutable
 * list, and onResume, pull-to-refresh and refreshPageData all reload that list through getData.
 * When a class rowguid is present, a header button starts UploadPicUtils, whose completion
 * callback reloads the list, and onActivityResult forwards results to that helper's instance.
 * getData reads course_rowguid, so it relies on initView having copied the extras first.
 */
package com.belbevan.www.meishu.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.LayoutRecyclerviewWithRefreshBinding
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.response.MyJobModel
import com.belbevan.www.meishu.utils.ResUtils
import com.belbevan.www.meishu.utils.UploadPicUtils
import com.belbevan.www.meishu.utils.expand.glide.GlideHelper
import com.belbevan.www.meishu.utils.photo.PhotoViewActivity
import com.belbevan.www.zhulishitidian.utils.expand.bindColor

import org.joda.time.DateTime

class MyJobActivity : BaseActivity<LayoutRecyclerviewWithRefreshBinding>() {
    companion object {
        /*我的作品*/
        fun start(context: Context) {
            // With no extras, course_rowguid stays empty, so getData asks findMyWorkAll() for
            // every work and no upload button appears.
            val intent = Intent(context, MyJobActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Passing a non-empty class_rowguid here is what enables the upload button in initView.
         */
        fun start(
            context: Context,
            class_rowguid: String,
            course_rowguid: String,
            link_rowguid: String
        ) {
            val intent = Intent(context, MyJobActivity::class.java)
            intent.putExtra("class_rowguid", class_rowguid)
            intent.putExtra("course_rowguid", course_rowguid)
            intent.putExtra("link_rowguid", link_rowguid)
            context.startActivity(intent)
        }

        /**
         * The noUpload flag makes getData call findMyWorkAll(course_rowguid) before any other
         * check, and the missing class_rowguid keeps the upload button hidden.
         */
        fun startNoUpload(
            context: Context,
            course_rowguid: String
        ) {
            val intent = Intent(context, MyJobActivity::class.java)
            intent.putExtra("course_rowguid", course_rowguid)
            intent.putExtra("noUpload", true)
            context.startActivity(intent)
        }
    }

    /**
     * Empty defaults let a missing extra fall through to the no-argument query in getData.
     */
    var class_rowguid: String = ""
    var course_rowguid: String = ""
    var link_rowguid: String = ""

    private var adapter: RecyclerViewAdapter? = null
    /**
     * The adapter holds this same list instance, so getData clears and refills it in place rather
     * than reassigning it, and item clicks index into it directly.
     */
    private var list = mutableListOf<MyJobModel>()
    override fun initData() {
        initAdapter()
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    /**
     * The endpoint is picked in order: noUpload flag first, then an empty course_rowguid, then
     * class works for that course. For example, startNoUpload(ctx, "c1") leads to
     * findMyWorkAll("c1"), start(ctx) to findMyWorkAll(), and the four-argument start to
     * findMyClassWork(course).
     */
    fun getData() {
        if (intent != null && intent.getBooleanExtra("noUpload", false)) {
            doNetWork(apiService.findMyWorkAll(course_rowguid), object : HttpListener<ResultModel<List<MyJobModel>>>() {
                override fun onData(data: ResultModel<List<MyJobModel>>?) {
                    list.clear()
                    // A null response or null data leaves the list empty, which lets the adapter's
                    // empty view show.
                    list.addAll(data?.data ?: mutableListOf())
                    adapter?.notifyDataSetChanged()
                }

                override fun onComplete() {
                    super.onComplete()
                    // This stops the spinner that a pull-to-refresh started; each of the three
                    // branches repeats the step.
                    mBinding.swipeRefresh.isRefreshing = false
                }
            })

        } else if (TextUtils.isEmpty(course_rowguid)) {
            doNetWork(apiService.findMyWorkAll(), object : HttpListener<ResultModel<List<MyJobModel>>>() {
                override fun onData(data: ResultModel<List<MyJobModel>>?) {
                    list.clear()
                    list.addAll(data?.data ?: mutableListOf())
                    adapter?.notifyDataSetChanged()
                }

                override fun onComplete() {
                    super.onComplete()
                    mBinding.swipeRefresh.isRefreshing = false
                }
            })
        } else {
            doNetWork(apiService.findMyClassWork(course_rowguid), object : HttpListener<ResultModel<List<MyJobModel>>>() {
                override fun onData(data: ResultModel<List<MyJobModel>>?) {
                    list.clear()
                    list.addAll(data?.data ?: mutableListOf())
                    adapter?.notifyDataSetChanged()
                }

                override fun onComplete() {
                    super.onComplete()
                    mBinding.swipeRefresh.isRefreshing = false
                }
            })

        }

    }

    override fun refreshPageData() {
        getData()
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_recyclerview_with_refresh
    }

    override fun initView(rootView: View?) {
        setMainTitle("我的作品")

        showLineDivider()

        // The extras may be absent, as with the no-argument start, so each falls back to an empty
        // string.
        class_rowguid = intent?.getStringExtra("class_rowguid") ?: ""
        course_rowguid = intent?.getStringExtra("course_rowguid") ?: ""
        link_rowguid = intent?.getStringExtra("link_rowguid") ?: ""

        // The upload button is only configured when a class is known, because the uploader needs
        // all three rowguids.
        if (!TextUtils.isEmpty(class_rowguid)) {
            rightTv.visibility = View.VISIBLE
            rightTv.compoundDrawablePadding = ConvertUtils.dp2px(2f)
            rightTv.setTextColor(Color.parseColor("#222222"))
            rightTv.text = "传作品"
            rightTv.textSize = 9f
            rightTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                ResUtils.getDrawable(R.mipmap.chuanzuopin),
                null,
                null
            )
            rightTv.setOnClickListener {
                // The completion callback reloads the grid so a newly uploaded work appears
                // without leaving the page.
                UploadPicUtils.with(this, class_rowguid, course_rowguid, link_rowguid)
                    .bindListener(object :
                        UploadPicUtils.OnUploadCompleleListener {
                        override fun uploadComplete(rowGuid: String?, isEvaluate: Boolean) {
                            getData()
                        }
                    }).uoloadPic()
            }

            // Only the top padding is replaced, which pushes the icon-over-text button down by
            // 15dp while keeping the other sides unchanged.
            rightTv.setPadding(
                rightTv.paddingLeft,
                ConvertUtils.dp2px(15f),
                rightTv.paddingRight,
                rightTv.paddingBottom
            )
        }

        showContentView()

        mBinding.recyclerView.setPadding(ConvertUtils.dp2px(2.5f), 0, ConvertUtils.dp2px(2.5f), 0)
        mBinding.swipeRefresh.bindColor()
        mBinding.swipeRefresh.setOnRefreshListener {
            getData()
        }
    }

    private fun initAdapter() {
        adapter = RecyclerViewAdapter(this.list)
        // Two columns per row; the recycler's 2.5dp side padding set in initView frames this grid.
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        mBinding.recyclerView.adapter = adapter
        adapter?.bindToRecyclerView(mBinding.recyclerView)
        adapter?.setEmptyView(R.layout.empty_view)
        adapter?.setEnableLoadMore(false)
        // The position maps straight into list, which is valid because the same list backs the
        // adapter; the work's rowGuid opens the photo viewer.
        adapter?.setOnItemClickListener { adapter, view, position ->
            PhotoViewActivity.start(this, list[position].rowGuid)
        }

    }

    inner class RecyclerViewAdapter(data: List<MyJobModel>?) :
        BaseQuickAdapter<MyJobModel, BaseViewHolder>(R.layout.item_recyclerview_my_job, data) {
        /**
         * Each cell binds a rounded thumbnail, a tips label driven by the evaluation flag, the
         * class and course names, and the upload time.
         */
        override fun convert(helper: BaseViewHolder, item: MyJobModel) {

            GlideHelper.loadRoundImage(
                this@MyJobActivity,
                helper.getView<ImageView>(R.id.iv_pic),
                item.tImgUrl,
                18f
            )

            // The tips view's visibility follows isIsEvaluation for every row, so recycled cells
            // never keep a stale state.
            if (item.isIsEvaluation) {
                helper.setGone(R.id.tv_tips, true)
            } else {
                helper.setGone(R.id.tv_tips, false)
            }
            // tUploadDate holds seconds as a string. It is parsed to a Long and multiplied by 1000
            // to give epoch milliseconds for DateTime, which formats them in the default time
            // zone. A non-numeric value would make toLong throw.
            helper.setText(R.id.tv_name, item.className)
                .setText(R.id.tv_desc, item.courseName)
                .setText(
                    R.id.tv_time, DateTime(item.tUploadDate.toLong() * 1000)
                        .toString("yyyy-MM-dd HH:mm:ss")
                )

        }

    }

    /**
     * Results from the picker or camera launched by UploadPicUtils come back to this activity, so
     * they are passed on to the helper's instance whenever one exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (UploadPicUtils.getInstance() != null) {
            UploadPicUtils.getInstance().onActivityResult(requestCode, resultCode, data)
        }
    }
}
