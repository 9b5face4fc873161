/*
 * Each listener holds a zero-based index and reports index + 1 on click, so index 0 passes 1.
 */
package com.belbevan.www.meishu.ui.activity

import android.view.View

//选择周次
class CourseDetailsWeekClickListener(private val index: Int, private val resetTextView: (Int) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
            resetTextView(index + 1)


    }
}
