/*
 * Searches courses by keyword. The text field sets the action button label and the clear icon.
 * Pressing the button or pulling to refresh calls getData. getData sends the keyword to
 * apiService.globalSearch and replaces the shared result list with the wrapped results. Each
 * HomeCourseModel becomes a CourseSearchModel whose item type, 1 or 2, picks one of two row
 * layouts in the multi-type adapter. Tapping a row opens CourseDetailsActivity with that row's
 * rowGuid.
 */
package com.belbevan.www.meishu.ui.activity

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.ActivityGlobalSearchBinding
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.response.CourseSearchModel
import com.belbevan.www.meishu.model.response.HomeCourseModel
import com.belbevan.www.meishu.utils.ViewUtils
import com.belbevan.www.meishu.utils.expand.glide.GlideHelper
import com.belbevan.www.zhulishitidian.utils.expand.bindColor

class GlobalSearchActivity : BaseActivity<ActivityGlobalSearchBinding>() {
    private var adapter: RecyclerViewAdapter? = null
    /**
     * The adapter holds this same object from initAdapter, so getData clears it and refills it
     * instead of replacing it.
     */
    private var list: MutableList<CourseSearchModel> = mutableListOf()
    override fun initData() {
        initAdapter()
    }

    override fun refreshPageData() {
        getData()
    }

    override fun initView(view: View?) {
        hidTitleView()
        showContentView()
        // The top padding equals the status bar height, which pushes the search bar below the
        // status bar now that the standard title view is hidden.
        mBinding.llMainTitle.setPadding(0, ViewUtils.getStatusBarHeights(this), 0, 0)
        mBinding.swipeRefresh.setOnRefreshListener { getData() }
        mBinding.swipeRefresh.bindColor()
        mBinding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // With empty text, the button reads "取消" and the clear icon is hidden. With any text,
            // the button reads "搜索" and the icon is shown. This matches the emptiness check the
            // button click makes.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    mBinding.tvSearch.setText("取消")
                    mBinding.ivClear.visibility = View.GONE
                } else {
                    mBinding.tvSearch.setText("搜索")
                    mBinding.ivClear.visibility = View.VISIBLE

                }
            }

        })
        // Setting the text to "" fires onTextChanged, which switches the button back to "取消" and
        // hides the icon.
        mBinding.ivClear.setOnClickListener { mBinding.edSearch.setText("") }
        mBinding.tvSearch.setOnClickListener {
            // An empty field closes the screen. Otherwise showDialog runs before getData, because
            // getData sends its request through doNetWorkNoDialog.
            if (TextUtils.isEmpty(mBinding.edSearch.text.toString())) {
                finish()
            } else {
                showDialog()
                getData()
            }
        }
        mBinding.tvBack.setOnClickListener { finish() }
    }

    private fun getData() {
        val keyword = mBinding.edSearch.text.toString()
        // An empty keyword sends no request. It stops the refresh spinner and clears the results,
        // so the empty view appears.
        if (TextUtils.isEmpty(keyword)) {
            mBinding.swipeRefresh.isRefreshing = false
            list.clear()
            adapter?.notifyDataSetChanged()
            return
        }
        doNetWorkNoDialog(apiService.globalSearch(keyword), object : HttpListener<ResultModel<List<HomeCourseModel>>>() {
            override fun onData(t: ResultModel<List<HomeCourseModel>>?) {
                // This local list shadows the field, which is why the field is reached through
                // this@GlobalSearchActivity below.
                val list = mutableListOf<CourseSearchModel>()
                // Class type "0" uses the free-course layout (2), everything else the long/short-term layout (1)
                t?.data?.forEach {
                    // A null tClassTypeId is not "0", so it also gets type 1.
                    val model = CourseSearchModel(if (it.tClassTypeId == "0") 2 else 1)
                    model.model = it
                    list.add(model)
                }

                // Clearing and then adding all results swaps the contents before a single notify.
                // If the data is null, the list stays empty.
                this@GlobalSearchActivity.list.clear()
                this@GlobalSearchActivity.list.addAll(list)
                adapter?.notifyDataSetChanged()
                mBinding.swipeRefresh.isRefreshing = false
            }

            // On failure or error, only the spinner is stopped, and the previous results stay
            // visible.
            override fun onFail(t: ResultModel<List<HomeCourseModel>>?) {
                super.onFail(t)
                mBinding.swipeRefresh.isRefreshing = false
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mBinding.swipeRefresh.isRefreshing = false
            }
        })
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_global_search
    }

    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        mBinding.recyclerView.setAdapter(adapter)
        // The empty view shows whenever the list has no items, for example before the first
        // search.
        adapter?.setEmptyView(R.layout.empty_view, mBinding.recyclerView)
        adapter?.setEnableLoadMore(false)
        // Position indexes the adapter's own data list, so the tapped row maps straight to its
        // model's rowGuid.
        adapter?.setOnItemClickListener { adapter, view, position -> CourseDetailsActivity.start(mActivity, list[position].model.rowGuid) }
    }


    /**
     * Types 1 and 2 must match the values getData assigns from tClassTypeId.
     */
    inner class RecyclerViewAdapter(data: List<CourseSearchModel>?) : BaseMultiItemQuickAdapter<CourseSearchModel, BaseViewHolder>(data) {
        init {
            addItemType(1, R.layout.item_recyclerview_home_common_item_changduanqi)
            addItemType(2, R.layout.item_recyclerview_home_common_item_mianfei)
        }

        /**
         * Missing fields fall back to defaults: a null image URL becomes "", and null counts and
         * price show as "0".
         */
        override fun convert(helper: BaseViewHolder, item: CourseSearchModel?) {
            GlideHelper.loadRoundImage(this@GlobalSearchActivity,
                    helper.getView(R.id.iv_pic),
                    item?.model?.tImgUrl ?: "",
                    18f)
            helper.setText(R.id.tv_title, "        ${item?.model?.tCourseName}")
                    .setText(R.id.tv_course_num, "${item?.model?.classCount ?: "0"}节课")
                    .setText(R.id.tv_stydy_num, "${item?.model?.buyCount ?: "0"}人学过")
            // Only the type 1 layout has the price and the tag. A tClassTypeId of "1" shows "长期",
            // and any other value, such as "2", shows "短期".
            if (item?.type == 1) {
                helper.setText(R.id.tv_price, "￥${item?.model?.tPrice ?: "0"}")
                if (item?.model?.tClassTypeId == "1") {
                    helper.getView<TextView>(R.id.tv_tag).text = "长期"
                } else {
                    helper.getView<TextView>(R.id.tv_tag).text = "短期"
                }
            }
        }

    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, GlobalSearchActivity::class.java))
        }
    }
}
