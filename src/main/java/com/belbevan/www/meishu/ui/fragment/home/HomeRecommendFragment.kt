/*
 * Builds a home page with a banner carousel and two horizontal course rows, each filled by its own
 * network request. initData and refreshPageData both start the banner request and the two
 * random-course requests. Each callback rebuilds its own view and clears the swipe-refresh
 * spinner, so the spinner stops when the first response arrives, not the last. Each row's button
 * reloads only that row, and a login-state event reloads everything.
 */
package com.belbevan.www.meishu.ui.fragment.home

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.app.data.api.model.event.LoginStateChange
import com.belbevan.www.meishu.base.BaseFragment
import com.belbevan.www.meishu.databinding.FragmentHomeRecommendBinding
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.response.BannerModel
import com.belbevan.www.meishu.model.response.HomeCourseModel
import com.belbevan.www.meishu.ui.activity.CourseDetailsActivity
import com.belbevan.www.meishu.utils.GlideImageLoader
import com.belbevan.www.meishu.utils.expand.glide.GlideHelper
import com.belbevan.www.zhulishitidian.utils.expand.bindColor
import com.belbevan.www.zhulishitidian.utils.expand.setOnClick
import com.youth.banner.Transformer
import org.greenrobot.eventbus.Subscribe

class HomeRecommendFragment : BaseFragment<FragmentHomeRecommendBinding>()  {

    override fun initView(v: View?, savedInstanceState: Bundle?) {
        hidTitleView()
        showContentView()
        mBinding.swipeRefresh.bindColor()
        // Pull-to-refresh reloads all three sections, while tvHuanyipi01 reloads only
        // recyclerView01 (M data) and tvHuanyipi02 only recyclerView02 (S data).
        mBinding.swipeRefresh.setOnRefreshListener { refreshPageData() }
        mBinding.tvHuanyipi01.setOnClick { getMRandomData() }
        mBinding.tvHuanyipi02.setOnClick { getSRandomData() }
    }

    private fun getRandomCourse() {
        getSRandomData()
        getMRandomData()
    }

    /**
     * Fills recyclerView02 with prices shown; a null result or null data becomes an empty list, so
     * the row is emptied rather than kept from the last load.
     */
    private fun getSRandomData() {
        doNetWorkNoDialogNoErrView(apiService.getHomeSRandomCourse(), object : HttpListener<ResultModel<List<HomeCourseModel>>>() {
            override fun onData(t: ResultModel<List<HomeCourseModel>>?) {
                initAdapter(t?.data?: arrayListOf(),mBinding.recyclerView02,true)
                mBinding.swipeRefresh.isRefreshing = false
            }
        })
    }

    /**
     * Fills recyclerView01 with prices hidden; like the S request, a missing result empties the
     * row.
     */
    private fun getMRandomData() {
        doNetWorkNoDialogNoErrView(apiService.getHomeMRandomCourse(), object : HttpListener<ResultModel<List<HomeCourseModel>>>() {
            override fun onData(t: ResultModel<List<HomeCourseModel>>?) {
                initAdapter(t?.data?: arrayListOf(),mBinding.recyclerView01,false)
                mBinding.swipeRefresh.isRefreshing = false
            }
        })
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_home_recommend
    }

    /**
     * Same calls as refreshPageData, so the first load and a refresh fetch the same three
     * sections.
     */
    override fun initData() {
        setBanner()
        getRandomCourse()
    }

    override fun refreshPageData() {
        setBanner()
        getRandomCourse()
    }

    /**
     * Images are added in the order the server returns them, and a missing data list gives the
     * banner an empty image list.
     */
    private fun setBanner() {
        doNetWorkNoDialogNoErrView(apiService.getHomeBanner(), object : HttpListener<ResultModel<List<BannerModel>>>() {
            override fun onData(t: ResultModel<List<BannerModel>>?) {
                //设置图片集合
                mBinding.banner.apply {
                    setBannerStyle(1)
                    setImageLoader(GlideImageLoader())
                    setImages(mutableListOf<String>().apply {
                        t?.data?.forEach {
                            add(it.tImgUrl)
                        }
                    })
                    //设置banner动画效果
                    setBannerAnimation(Transformer.DepthPage)
                    isAutoPlay(true)
                    setDelayTime(3000)
                    //设置指示器位置（当banner模式中有指示器时）
                    setIndicatorGravity(6)
                    // The clicked position indexes into this response's data; if data or linkid is
                    // missing, the id passed falls back to "".
                    setOnBannerListener { CourseDetailsActivity.start(mActivity, t?.data?.get(it)?.linkid ?: "") }
                    //banner设置方法全部调用完毕时最后调用
                    start()
                }
                mBinding.swipeRefresh.isRefreshing = false
            }
        })

    }

    /**
     * Each call makes a new adapter and layout manager, replacing the old ones. The click listener
     * captures this list, so a position always indexes into the data the row was built from.
     * Load-more is turned off because each row shows one fixed batch.
     */
    private fun initAdapter(list: List<HomeCourseModel>, recyclerView: RecyclerView, showMoney: Boolean) {
        val adapter = RecyclerViewAdapter(list, showMoney)
        recyclerView.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        adapter.setEnableLoadMore(false)
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, po: Int ->
            CourseDetailsActivity.start(mActivity, list[po].rowGuid)
        }
    }

    /**
     * showMoney is fixed per adapter: true for the S row and false for the M row.
     */
    inner class RecyclerViewAdapter(data: List<HomeCourseModel>,
                                    var showMoney:Boolean) : BaseMultiItemQuickAdapter<HomeCourseModel, BaseViewHolder>(data) {

        init {
            // The layout for each item comes from its item type: TYPE_BIG uses the large card,
            // TYPE_SMALL the small one.
            addItemType(HomeCourseModel.TYPE_BIG, R.layout.item_recyclerview_home_recommend)
            addItemType(HomeCourseModel.TYPE_SMALL, R.layout.item_recyclerview_home_recommend_small)
        }

        override fun convert(helper: BaseViewHolder, item: HomeCourseModel) {
            GlideHelper.loadRoundImage(this@HomeRecommendFragment, helper.getView(R.id.iv_pic), item.tImgUrl?:"", 20f)

            helper.setText(R.id.tv_title, "         " + item.tCourseName)
                    .setText(R.id.tv_kecheng, item.classCount.toString() + "节课")
                    .setText(R.id.tv_num, item.buyCount.toString() + "人学过")
                    .setText(R.id.tv_money,"￥"+item.tPrice)

            // Views are recycled, so visibility is set in both branches. The price text above is
            // filled in even when it ends up hidden.
            if (showMoney){
                helper.getView<TextView>(R.id.tv_money).visibility = View.VISIBLE
            }else{
                helper.getView<TextView>(R.id.tv_money).visibility = View.GONE
            }

            // Only the ids "0", "1" and "2" set a tag; any other id leaves tv_tag's text as it
            // was.
            if (item.tClassTypeId == "0") {
                helper.setText(R.id.tv_tag, "免费")
            } else if (item.tClassTypeId == "1") {
                helper.setText(R.id.tv_tag, "长期")
            } else if (item.tClassTypeId == "2") {
                helper.setText(R.id.tv_tag, "短期")
            }
        }
    }

    /**
     * Any LoginStateChange delivered through EventBus reloads the banner and both rows, just as a
     * pull-to-refresh does.
     */
    @Subscribe
    fun onEvent(event: LoginStateChange) {
        refreshPageData()
    }


}
