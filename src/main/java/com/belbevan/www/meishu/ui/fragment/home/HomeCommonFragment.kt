/*
 * Shows a two-page ViewPager of HomeCommonItemFragment instances, one for new and one for hot
 * items, with two text tabs kept in step with the visible page. fetchData reads typeId from the
 * arguments, then wires tab clicks to move the pager and page changes to restyle the tabs. Both
 * paths first call reset and then darken one tab and show its indicator. The adapter is attached
 * last.
 */
package com.belbevan.www.meishu.ui.fragment.home

import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.base.BaseFragmentWithLazy
import com.belbevan.www.meishu.databinding.FragmentHomeCommonBinding

class HomeCommonFragment : BaseFragmentWithLazy<FragmentHomeCommonBinding>() {
    /**
     * Read from the arguments in fetchData and handed to both child pages; it stays 0 when no
     * "typeId" argument was set.
     */
    private var typeId: Int = 0
    override fun getContentViewId(): Int = R.layout.fragment_home_common

    override fun initData() {
    }

    override fun refreshPageData() {
    }

    override fun fetchData() {
        arguments?.let {
            typeId = it.getInt("typeId", 0)
        }
        // A tab's index here is also its page position (0 new, 1 hot), and onPageSelected indexes
        // this list by position, so its order must match the fragments list below.
        var tabsView = ArrayList<TextView>()
        tabsView.add(mBinding.tvNew)
        tabsView.add(mBinding.tvHot)

        // Greys out every tab and hides both tab indicators
        var reset = {
            tabsView.forEach {
                it.setTextColor(Color.parseColor("#999999"))
            }
            mBinding.ivNewTab.visibility = View.GONE
            mBinding.ivHotTab.visibility = View.GONE
        }
        tabsView.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                // Greying every tab first leaves only the clicked tab dark, whichever tab was
                // highlighted before.
                reset()
                textView.setTextColor(Color.parseColor("#222222"))
                if (index == 0) {
                    mBinding.ivNewTab.visibility = View.VISIBLE
                } else {
                    mBinding.ivHotTab.visibility = View.VISIBLE
                }
                mBinding.videoView.setCurrentItem(index)
            }
        }
        mBinding.videoView.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Handles swipes as well as page moves made by tab clicks, so both routes leave the
            // tabs matching the page; any position other than 0 shows the hot indicator.
            override fun onPageSelected(position: Int) {
                reset()
                if (position == 0) {
                    mBinding.ivNewTab.visibility = View.VISIBLE
                } else {
                    mBinding.ivHotTab.visibility = View.VISIBLE
                }
                tabsView[position].setTextColor(Color.parseColor("#222222"))
            }
        })

        var fragments = ArrayList<Fragment>()
        fragments.add(HomeCommonItemFragment.newInstance(HomeCommonItemFragment.TYPE_NEW, typeId))
        fragments.add(HomeCommonItemFragment.newInstance(HomeCommonItemFragment.TYPE_HOT, typeId))

        // The child fragment manager is used because the pages are nested inside this fragment.
        mBinding.videoView.adapter =
            object : FragmentStatePagerAdapter(
                childFragmentManager
            ) {
                override fun getItem(position: Int): Fragment {
                    return fragments.get(position)
                }

                override fun getCount(): Int {
                    return fragments.size
                }

            }
        // With two pages the limit is 2, so neither page is dropped from the pager while off
        // screen.
        mBinding.videoView.offscreenPageLimit = fragments.size
    }

    companion object {
        fun newInstance(typeId: Int, userId: String): HomeCommonFragment {
            val args = Bundle()
            args.putInt("typeId", typeId)
            // Stored in the arguments, but fetchData reads only typeId.
            args.putString("userId", userId)
            val fragment = HomeCommonFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(v: View?, savedInstanceState: Bundle?) {
        hidTitleView()
        showContentView()
    }
}
