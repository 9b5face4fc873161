/*
 * Shows a paged list of course schedule entries in a swipe-refresh RecyclerView: pulling down
 * fetches older history pages and puts them above the current rows, and scrolling to the end loads
 * later pages below them. getData tracks a separate page counter for each direction and merges
 * each response into the shared list before notifying the adapter. The adapter draws a date header
 * only on items flagged isFirst. Login changes, resuming and becoming visible each reset both
 * counters, clear the list and reload from the first forward page.
 */
package com.belbevan.www.meishu.ui.fragment.shangke

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.app.data.api.model.event.LoginStateChange
import com.belbevan.www.meishu.base.BaseFragment
import com.belbevan.www.meishu.databinding.FragmentShangkeBinding
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.UserManager
import com.belbevan.www.meishu.model.response.HomeKebiaoModel
import com.belbevan.www.meishu.ui.activity.CourseItemDetailsActivity
import com.belbevan.www.meishu.ui.activity.UserCourseActivity
import com.belbevan.www.meishu.utils.ViewUtils
import com.belbevan.www.meishu.utils.expand.glide.GlideHelper

import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTime

class ShangkeFragment : BaseFragment<FragmentShangkeBinding>() {
    private var adapter: RecyclerViewAdapter? = null
    /**
     * Next forward page to request; it starts at 1 and is set to the loaded page plus one after
     * each successful load-more.
     */
    private var currentPage = 1
    /**
     * Next history page to request; it goes up by one after each pull-to-refresh response.
     */
    private var currentPageHistory = 1
    /**
     * Cleared once a history response has fewer than 10 items. Nothing here sets it back to true,
     * so later pulls only show the toast.
     */
    private var hasHistoryData = true
    /**
     * Backing data for the adapter and the click handler; getData clears and refills this same
     * object rather than assigning a new list.
     */
    private var list: MutableList<HomeKebiaoModel> = mutableListOf()

    override fun getContentViewId(): Int = R.layout.fragment_shangke

    override fun initView(v: View?, savedInstanceState: Bundle?) {
        hidTitleView()
        showContentView()
        ViewUtils.bindSwipeRefreshColor(mBinding.swipeRefresh)
        // Pushes the title bar down by the status bar height when isKitkat holds.
        if (isKitkat) {
            mBinding.llMainTitle.setPadding(0, ViewUtils.getStatusBarHeights(mActivity), 0, 0)
        }
        // A pull only asks for more history while some is known to remain; otherwise it stops the
        // spinner at once.
        mBinding.swipeRefresh.setOnRefreshListener {
            if (hasHistoryData) {
                getData(true)
            } else {
                toastHelper.show("没有更多历史数据啦")
                mBinding.swipeRefresh.isRefreshing = false
            }
        }
        mBinding.myClass.setOnClickListener {
            if (mActivity.doItAfterLogin()) {
                UserCourseActivity.start(mActivity, UserManager.getUserId())
            }
        }

    }

    override fun initData() {
        initAdapter()
        getData(false)
    }

    private fun getData(isRefresh: Boolean) {
        // The second argument is 1 for a pull-to-refresh of history and -1 for loading more; each
        // direction sends its own page.
        val page = if (isRefresh) currentPageHistory else currentPage
        doNetWorkNoDialog(apiService.getKebiaoInfo(page, run {
            if (isRefresh)
                1
            else
                -1
        }), object : HttpListener<ResultModel<List<HomeKebiaoModel>>>() {
            override fun onData(t: ResultModel<List<HomeKebiaoModel>>?) {
                // A batch of fewer than 10 items counts as the last one. For example, 7 items on a
                // load-more ends paging, and 7 on a refresh disables further history pulls.
                if ((t?.data?.size ?: 0) < 10) {
                    if (isRefresh) {
                        hasHistoryData = false
                        toastHelper.show("没有更多历史数据啦")
                    } else {
                        adapter?.loadMoreEnd()
                    }

                } else if (!isRefresh) adapter?.loadMoreComplete()
                // A first page replaces the list, so overlapping reloads don't add it twice.
                if (!isRefresh && page == 1) list.clear()
                // Only the first occurrence of an item gets its date header shown
                val data = mutableListOf<HomeKebiaoModel>()
                // History is reversed and placed before the existing rows; a load-more appends
                // after them. For example, history [A,B] with list [C] gives [B,A,C]. The contains
                // check relies on HomeKebiaoModel equality.
                if (isRefresh) {
                    t?.data?.reversed()?.forEach {
                        it.isFirst = !data.contains(it)
                        data.add(it)
                    }
                    list.forEach {
                        it.isFirst = !data.contains(it)
                        data.add(it)
                    }
                } else {
                    list.forEach {
                        it.isFirst = !data.contains(it)
                        data.add(it)
                    }
                    t?.data?.forEach {
                        it.isFirst = !data.contains(it)
                        data.add(it)
                    }
                }
                list.clear()
                list.addAll(data)
                if (isRefresh) {
                    currentPageHistory++
                } else {
                    // Setting the counter from the requested page means a first-page load always
                    // leaves it at 2.
                    currentPage = page + 1
                }
                adapter?.notifyDataSetChanged()
            }

            // Stops the refresh spinner, whichever direction was loading.
            override fun onComplete() {
                mBinding.swipeRefresh.isRefreshing = false
            }
        })

    }

    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBinding.recyclerView.adapter = adapter
        adapter?.setEnableLoadMore(true)
        adapter?.bindToRecyclerView(mBinding.recyclerView)
        adapter?.setEmptyView(R.layout.empty_view)
        // The load-more listener fires when the list is scrolled to its end and fetches the next
        // forward page.
        adapter?.setOnLoadMoreListener({
            getData(false)
        }, mBinding.recyclerView)

        // The position indexes the fragment's list directly, so it must match the adapter's rows.
        adapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position -> CourseItemDetailsActivity.start(mActivity, list[position].tCourseName, list[position].classRowGuid) }
    }

    inner class RecyclerViewAdapter : BaseQuickAdapter<HomeKebiaoModel, BaseViewHolder> {
        constructor(data: List<HomeKebiaoModel>?) : super(R.layout.item_recyclerview_xuanke_home, data)

        override fun convert(helper: BaseViewHolder, item: HomeKebiaoModel) {
            if (item.isFirst) {
                // A 10-digit timestamp is in seconds, otherwise in milliseconds
                val date = if (item.tStudyDate.length == 10) {
                    DateTime(item.tStudyDate.toLong() * 1000)
                } else {
                    DateTime(item.tStudyDate.toLong())
                }
                var day = date.dayOfMonth.toString()
                // Pads single-digit days, so 5 becomes "05".
                if (day.length == 1) day = "0" + day
                // Builds text such as "05 3月 星期一" with the day in bold and the rest at size 14.
                helper.getView<TextView>(R.id.tv_time).text = SpanUtils().append("$day ").setBold().append(date.monthOfYear.toString() + "月 "+ getWeekName(date.dayOfWeek)).setFontSize(14,true).create()
                // In BaseViewHolder, setGone with true makes the view visible and with false hides
                // it.
                helper.setGone(R.id.tv_time, true)

            } else {
                helper.setGone(R.id.tv_time, false)
            }
            // A status of 1 gets the highlighted background and flag. Every other status clears
            // the flag image, so a recycled row doesn't keep a stale one.
            if (item.studyStatus == 1) {
                helper.getView<ConstraintLayout>(R.id.content).setBackgroundResource(R.mipmap.lvjuxing)
                helper.getView<ImageView>(R.id.iv_flag).setImageResource(R.mipmap.xuanzhong)
            } else {
                helper.getView<ImageView>(R.id.iv_flag).setImageBitmap(null)
                helper.getView<ConstraintLayout>(R.id.content).setBackgroundResource(R.mipmap.x_126)
            }
            // Rows with a null image URL skip loading; the image is rounded with radius 18.
            item.tImgUrl?.let { GlideHelper.loadRoundImage(this@ShangkeFragment, helper.getView<ImageView>(R.id.iv_pic), it, 18f) }
            helper.setText(R.id.tv_course_name, item.tCourseName)
            helper.setText(R.id.tv_content, item.tClassName)
        }

    }

    @Subscribe
    fun onEvent(event: LoginStateChange) {
        // Paging restarts from the first page; the emptied list is shown until the reload's data
        // arrives.
        currentPage = 1
        currentPageHistory = 1
        list.clear()
        adapter?.notifyDataSetChanged()
        getData(false)
    }
    override fun onResume() {
        super.onResume()
        // Same reset as the login handler, so each resume reloads from the first forward page.
        currentPage = 1
        currentPageHistory = 1
        list.clear()
        adapter?.notifyDataSetChanged()
        getData(false)
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reloads only when the page becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            currentPage = 1
            currentPageHistory = 1
            list.clear()
            adapter?.notifyDataSetChanged()
            getData(false)
        }
    }

    /**
     * Joda numbers weekdays from 1 for Monday to 7 for Sunday; any other value falls back to
     * Monday.
     */
    private fun getWeekName(day: Int) = when (day) {
        1 -> "星期一"
        2 -> "星期二"
        3 -> "星期三"
        4 -> "星期四"
        5 -> "星期五"
        6 -> "星期六"
        7 -> "星期日"
        else -> "星期一"
    }

    override fun refreshPageData() {}

}
