/*
 * A singleton item click listener whose handler is empty, so attaching it leaves row taps with no
 * effect.
 */
package com.belbevan.www.meishu.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

object CourseDetailsInitItemAdapterItemClick : BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
    }
}
