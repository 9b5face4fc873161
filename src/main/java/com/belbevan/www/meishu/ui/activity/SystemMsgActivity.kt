/*
 * Shows a notification list under a title bar with a coloured right-side action text. initData
 * calls initAdapter, which fills the shared list with empty strings and attaches a single-layout
 * adapter whose convert binds nothing, so every row is the bare item layout. Load-more is enabled,
 * but its listener, the item click and refreshPageData have empty bodies.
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
import com.belbevan.www.meishu.utils.ResUtils

class SystemMsgActivity : BaseActivity<LayoutRecyclerviewWithRefreshBinding>() {
    override fun getContentViewId(): Int {
        return R.layout.layout_recyclerview_with_refresh
    }

    override fun initData() {
        initAdapter()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SystemMsgActivity::class.java))
        }
    }

    private var adapter: RecyclerViewAdapter? = null
    private var list: MutableList<String> = mutableListOf()

    override fun initView(view: View?) {
        showLineDivider()
        setMainTitle("消息通知")
        setMainTitleRightContent("全部已读")
        setMainTitleRightColor(ResUtils.getColor(R.color.common_color))
    }

    private fun initAdapter() {
        // Content is shown straight away because no request is made before the rows are added.
        showContentView()
        // Placeholder rows
        var i = 0
        // Runs for i = 0 through 20 inclusive, so 21 empty rows are added.
        while (i <= 20) {
            list.add("")
            i++
        }
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        adapter?.setEnableLoadMore(true)
        // The load-more listener is attached to the RecyclerView but does nothing when it fires.
        adapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
        }, mBinding.recyclerView)

        adapter?.setOnItemClickListener { _, _, _ ->
        }
    }

    /**
     * Every row uses the single item_recyclerview_system_msg layout; data may be null.
     */
    inner class RecyclerViewAdapter(data: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>
        (R.layout.item_recyclerview_system_msg, data) {

        override fun convert(helper: BaseViewHolder, item: String) {
        }
    }

    override fun refreshPageData() {
    }
}
