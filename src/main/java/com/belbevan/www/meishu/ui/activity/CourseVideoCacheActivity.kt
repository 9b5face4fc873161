/*
 * Lists rows for choosing which course lessons to cache, on a screen with a title and a divider
 * line. The companion start puts a course id into the "courseId" extra, and initView reads it
 * back. initAdapter fills the backing list with blank strings and builds a BaseQuickAdapter
 * subclass over that same list. Each row uses the video-cache item layout.
 */
package com.belbevan.www.meishu.ui.activity

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.LayoutRecyclerviewWithRefreshBinding

class CourseVideoCacheActivity : BaseActivity<LayoutRecyclerviewWithRefreshBinding>() {
    private var adapter: RecyclerViewAdapter? = null
    /**
     * The adapter is built over this list object, so rows are changed by mutating it in place, not
     * by reassigning it.
     */
    private var list: MutableList<String> = mutableListOf()
    private var courseId: String = ""
    override fun initData() {
        initAdapter()
    }

    override fun refreshPageData() {

    }

    override fun initView(view: View?) {
        setMainTitle("选择缓存课节")
        showContentView()
        showLineDivider()
        // If there is no intent or no extra, courseId falls back to "".
        courseId = intent?.getStringExtra("courseId") ?: ""
    }

    private fun initAdapter() {
        // Placeholder rows until real cache entries are wired in
        for (index in 0..20) {
            // The range 0..20 is inclusive, so 21 blank strings are added, and each one shows as a
            // row.
            list.add("")
        }
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        mBinding.recyclerView.setAdapter(adapter)
        // Load-more is switched on, and its listener is bound to the same recyclerView the adapter
        // is attached to.
        adapter?.setEnableLoadMore(true)
        adapter?.setOnLoadMoreListener({
        }, mBinding.recyclerView)
        adapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->

        })
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_recyclerview_with_refresh
    }


    inner class RecyclerViewAdapter(data: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recyclerview_video_cache, data) {
        override fun convert(helper: BaseViewHolder, item: String) {
        }
    }

    companion object {
        fun start(context: Context, courseId: String) {
            val intent = Intent(context, CourseVideoCacheActivity::class.java)
            // The key "courseId" must match the one initView reads, or the id is lost and becomes
            // "".
            intent.putExtra("courseId", courseId)
            context.startActivity(intent)
        }
    }
}
