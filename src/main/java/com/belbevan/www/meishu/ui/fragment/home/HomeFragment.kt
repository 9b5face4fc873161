/*
 * Shows the home screen: a row of tab chips over a pager of course lists, plus a stage picker, a
 * notice button and a search entry. The chosen stage is kept in KV under "SELECT_JIEDUAN" and is
 * restored into the label when the view is built. initTab fetches the course types, then rebuilds
 * the tab strip and the pager together, so tab i and page i always match. Picking a new stage
 * sends it to the server and calls initTab again. Tab colors stay in step from both sides: a tab
 * click moves the pager, and a page change recolors the tabs.
 */
package com.belbevan.www.meishu.ui.fragment.home

import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.KV
import com.belbevan.www.meishu.base.BaseFragment
import com.belbevan.www.meishu.databinding.FragmentHomeBinding
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.model.UserManager
import com.belbevan.www.meishu.model.response.HomeTypeModel
import com.belbevan.www.meishu.model.response.JieduanModel
import com.belbevan.www.meishu.ui.activity.GlobalSearchActivity
import com.belbevan.www.meishu.ui.activity.SystemMsgActivity
import com.belbevan.www.meishu.utils.PickerUtils
import com.belbevan.www.zhulishitidian.utils.expand.setOnClick

class HomeFragment : BaseFragment<FragmentHomeBinding>() {


    override fun getContentViewId(): Int = R.layout.fragment_home

    override fun initView(v: View?, savedInstanceState: Bundle?) {
        hidTitleView()
        showContentView()

        // Restores the stage picked in an earlier session; when nothing is stored, the label keeps
        // whatever text the layout gives it.
        jieduanModel = KV.get("SELECT_JIEDUAN") as JieduanModel?
        jieduanModel?.let {
            mBinding.tvRank.text = it.stageName
        }

        // Runs on every initView, so the tabs and pages are fetched each time the view is built.
        initTab()

        mBinding.ivNotice.setOnClick {
            SystemMsgActivity.start(mActivity)
        }

        mBinding.tvRank.setOnClickListener {

            // Loads the stage list fresh on each tap; a null response or null data gives the
            // picker an empty list instead of failing.
            doNetWorkNoDialogNoErrView(apiService.getStageDic(), object : HttpListener<ResultModel<List<JieduanModel>>>() {
                override fun onData(t: ResultModel<List<JieduanModel>>?) {
                    var list: ArrayList<JieduanModel> = ArrayList()
                    list.addAll(t?.data ?: ArrayList())

                    PickerUtils.startOneWheelPicker(mActivity, list, object : PickerUtils.OnOneSelectListener<JieduanModel> {
                        override fun onSelect(index: Int, data: JieduanModel?) {

                            // The pick is stored and shown before the server call, so the label
                            // and KV change even if the call fails; the call's reply is ignored,
                            // and a null stage id is sent as an empty string.
                            jieduanModel = data
                            KV.put("SELECT_JIEDUAN", jieduanModel)
                            mBinding.tvRank.text = data?.stageName
                            //更改阶段
                            doNetWorkNoDialogNoErrViewNoErrToast(
                                apiService.courseLevel(
                                    UserManager.getUserId(),
                                    jieduanModel?.id?.toString() ?: ""
                                ),
                                object : HttpListener<ResultModel<Any>>() {
                                    override fun onData(t: ResultModel<Any>?) {
                                    }
                                })
                            // Rebuilds the tabs and pages without waiting for the courseLevel
                            // reply, replacing the previous adapter and page listeners.
                            initTab()
                        }

                    })
                }

            })
        }

        mBinding.tvSearch.setOnClick { GlobalSearchActivity.start(mActivity) }
    }

    /**
     * Currently selected stage; null until one is restored from KV or picked.
     */
    var jieduanModel: JieduanModel? = null
    override fun initData() {

    }

    override fun refreshPageData() {

    }

    //添加tab
    fun initTab() {
        doNetWork(apiService.findType(), object : HttpListener<ResultModel<List<HomeTypeModel>>>() {
            override fun onData(t: ResultModel<List<HomeTypeModel>>?) {

                // Tabs are built in the same order as the fragments below: four fixed tabs, then
                // one per returned type. With two types, that makes six tabs and six pages, and
                // tab 4 shows the first type's page.
                var tabList: ArrayList<TextView> = ArrayList()

                //推荐
                tabList.add(createTab(0, -1, "推荐"))
                tabList.add(createTab(1, 0, "免费课"))
                tabList.add(createTab(2, 1, "长期课"))
                tabList.add(createTab(3, 2, "短期课"))

                // The index passed to createTab only picks the styling, and only index 0 gets the
                // selected style, so every type tab starts unselected.
                t?.data?.forEachIndexed { index, homeTypeModel ->
                    tabList.add(createTab(index + 3, homeTypeModel.id, homeTypeModel.tTypeName))
                }


                // Clears the tabs from an earlier initTab call so that repeated calls don't stack
                // rows.
                mBinding.llTabContainer.removeAllViews()
                //设置tab按钮点击时的颜色
                fun resetTabs() {
                    // Puts every tab back to the unselected grey look; each caller then highlights
                    // one tab.
                    tabList.forEach {
                        it.setTextColor(Color.parseColor("#999999"))
                        it.setBackgroundResource(R.drawable.shape_round_16_fafafc)
                    }
                }

                tabList.forEachIndexed { index, textView ->
                    mBinding.llTabContainer.addView(textView)
                    textView.setOnClickListener {
                        resetTabs()
                        textView.setTextColor(Color.WHITE)
                        textView.setBackgroundResource(R.drawable.shape_round_16_ff884e)
                        // When the page actually changes, this also fires onPageSelected below,
                        // which repeats the same highlighting.
                        mBinding.viewPager.currentItem = index
                    }
                }

                // The listener of the tabs built before goes with them.
                mBinding.viewPager.clearOnPageChangeListeners()
                mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(p0: Int) {

                    }

                    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                    }

                    override fun onPageSelected(p0: Int) {
                        resetTabs()
                        // p0 is a valid index into tabList because tabList and fragments have the
                        // same length.
                        tabList[p0].setTextColor(Color.WHITE)
                        tabList[p0].setBackgroundResource(R.drawable.shape_round_16_ff884e)
                    }

                })

                //创建fragment
                var fragments: ArrayList<Fragment> = ArrayList()

                fragments.add(HomeRecommendFragment())
                fragments.add(HomeCommonFragment.newInstance(0, ""))
                fragments.add(HomeCommonFragment.newInstance(1, ""))
                fragments.add(HomeCommonFragment.newInstance(2, ""))

                t?.data?.forEachIndexed { index, homeTypeModel ->
                    fragments.add(HomeCommonFragment.newInstance(homeTypeModel.id, ""))
                }


                // getItem hands back the prebuilt instances, so each position maps to the fragment
                // made for its tab.
                mBinding.viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
                    override fun getItem(p0: Int): Fragment {
                        return fragments[p0]
                    }

                    override fun getCount(): Int {
                        return fragments.size
                    }
                }
                // Keeps every page alive off screen, so switching tabs does not recreate their
                // fragments.
                mBinding.viewPager.offscreenPageLimit = fragments.size


                // Scrolls the tab strip back to its start, where the first tab carries the
                // selected look from createTab.
                mBinding.llScrollview.smoothScrollTo(0, 0)
            }

        })
    }

    //创建一个tab
    //index : tab的下标
    //typeid : tab的typeid
    //name : tab的name
    fun createTab(index: Int, typeId: Int, name: String): TextView {
        var textView: TextView = TextView(mActivity)
        textView.textSize = 14f
        // Each chip is 32dp high with 20dp side padding. The first chip gets a 26dp left margin
        // and later ones 15dp, and only the first starts highlighted.
        var lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConvertUtils.dp2px(32f))
        textView.setPadding(ConvertUtils.dp2px(20f), 0, ConvertUtils.dp2px(20f), 0)
        if (index == 0) {
            lp.setMargins(ConvertUtils.dp2px(26f), 0, 0, 0)
            textView.setTextColor(Color.WHITE)
            textView.setBackgroundResource(R.drawable.shape_round_16_ff884e)
        } else {
            lp.setMargins(ConvertUtils.dp2px(15f), 0, 0, 0)
            textView.setTextColor(Color.parseColor("#999999"))
            textView.setBackgroundResource(R.drawable.shape_round_16_fafafc)
        }
        textView.gravity = Gravity.CENTER
        textView.layoutParams = lp
        textView.text = name
        return textView
    }
}
