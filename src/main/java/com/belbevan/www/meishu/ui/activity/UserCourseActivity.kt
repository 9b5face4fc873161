/*
 * Shows a course screen with three tab labels above a three-page ViewPager, and keeps the
 * highlighted label and the current page in step in both directions. A label click and a swipe
 * both end in the same steps: every label is reset, then one label is highlighted. The label list
 * must be filled in initView before any page change arrives, because onPageSelected reads it by
 * position.
 */
package com.belbevan.www.meishu.ui.activity

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView

import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.ActivityUserCourseBinding
import com.belbevan.www.meishu.ui.fragment.home.HomeCommonItemFragment
import com.belbevan.www.meishu.utils.ResUtils

class UserCourseActivity : BaseActivity<ActivityUserCourseBinding>(){

    companion object {
        fun start(context: Context, userId: String) {
            context.startActivity(Intent(context, UserCourseActivity::class.java).apply {
                putExtra("userId", userId) })
        }
    }

    /**
     * Label order matches page order: tv01 is page 0, tv02 is page 1 and tv03 is page 2.
     */
    var viewList: MutableList<TextView> = arrayListOf()

    //加载数据
    override fun initData() {
        var fragments = arrayListOf<Fragment>()
        // Pages are built with arguments 1, 2 and 0, so page 0 gets 1 and page 2 gets 0.
        fragments.add(HomeCommonItemFragment.newInstance(1))
        fragments.add(HomeCommonItemFragment.newInstance(2))
        fragments.add(HomeCommonItemFragment.newInstance(0))
        mBinding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(i: Int): Fragment {
                return fragments[i]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        // The limit equals the page count of 3, so every page is kept alive while the user
        // switches tabs.
        mBinding.viewPager.offscreenPageLimit = fragments.size
    }

    override fun initView(v: View?) {
        setMainTitle("我的课程")
        showContentView()
        viewList.add(mBinding.tv01)
        viewList.add(mBinding.tv02)
        viewList.add(mBinding.tv03)

        // Sets every label back to grey text and the light background before one label is
        // highlighted.
        fun reset(){
            viewList.forEach {
                it.setTextColor(ResUtils.getColor(R.color.color_999999))
                it.setBackgroundResource(R.drawable.shape_round_16_fafafc)
            }
        }

        viewList.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                reset()
                textView.setTextColor(ResUtils.getColor(R.color.white))
                textView.setBackgroundResource(R.drawable.shape_round_16_ff884e)
                // Changing the page here also triggers onPageSelected, which applies the same
                // highlighting again.
                mBinding.viewPager.currentItem = index
            }
        }

        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                reset()
                // The position runs from 0 to 2, which fits the three labels in viewList.
                viewList[position].setTextColor(ResUtils.getColor(R.color.white))
                viewList[position].setBackgroundResource(R.drawable.shape_round_16_ff884e)
            }
        })
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_user_course
    }

    override fun refreshPageData() {
    }

}
