/*
 * Binds each package row of the selection list: name, stage, class count and price as text, and a
 * flag image marking selected packages.
 */
package com.belbevan.www.meishu.ui.activity

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.model.response.CoursePackageBuyModel

class CourseDetailsSelectPackageAdapter : BaseQuickAdapter<CoursePackageBuyModel, BaseViewHolder> {
    constructor(list: List<CoursePackageBuyModel>?) : super(R.layout.item_recyclerview_my_course_package_buy, list)

    override fun convert(helper: BaseViewHolder, item: CoursePackageBuyModel) {


        helper.setText(R.id.tv_name, item.packageName)
                .setText(R.id.tv_jieduan, item.stageName)
                .setText(R.id.tv_kejie, "共计" + item.classCount + "节课")
                .setText(R.id.tv_price, "￥" + item.tPrice)
        val iv_flag = helper.getView<ImageView>(R.id.iv_flag)
        // The flag is cleared in the else branch because recycled row views can still show it from
        // an earlier item.
        if (item.isSelect) {
            iv_flag.setImageResource(R.mipmap.xuanke)
        } else {
            iv_flag.setImageDrawable(null)

        }

    }
}
