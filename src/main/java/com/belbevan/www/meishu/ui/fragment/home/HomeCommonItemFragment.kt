/*
 * Shows a refreshable, paged list of course rows. The arguments set by one of two factory methods
 * choose between a single unpaged "my course" request and a paged home request of 15 rows, keyed
 * by classification and type id. Swipe-to-refresh, the adapter's load-more callback and a
 * login-state event all end in getData, which writes into the list the adapter holds by reference
 * and then notifies the adapter. The adapter and its listeners are built only in fetchData, so
 * getData's adapter calls have no effect until fetchData has run once.
 */
package com.belbevan.www.meishu.ui.fragment.home

import android.graphics.Color
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.app.data.api.model.event.LoginStateChange
import com.belbevan.www.meishu.base.BaseFragmentWithLazy
import com.belbevan.www.meishu.databinding.LayoutRecyclerviewWithRefreshBinding
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.response.HomeCourseModel
import com.belbevan.www.meishu.ui.activity.CourseDetailsActivity
import com.belbevan.www.meishu.utils.ViewUtils
import com.belbevan.www.meishu.utils.expand.glide.GlideHelper
import org.greenrobot.eventbus.Subscribe

class HomeCommonItemFragment : BaseFragmentWithLazy<LayoutRecyclerviewWithRefreshBinding>() {
    private var typeId =0
    /**
     * Defaults to TYPE_NEW. The single-argument factory never sets it, so "my course" fragments
     * also take the immediate-load path in initView.
     */
    private var typeClassify =1
    private var userId =""
    /**
     * The page number the next paged request asks for. The "my course" branch ignores it.
     */
    private var currentPage = 1
    /**
     * The adapter receives this same list object, so every change here must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    private var list:MutableList<HomeCourseModel> = ArrayList()
    private var adapter:RecyclerViewAdapter ?=null
    private var isMyCourse=false
    override fun getContentViewId()=R.layout.layout_recyclerview_with_refresh

    override fun initView(v: View?, savedInstanceState: Bundle?) {
        hidTitleView()
        // A fragment created without arguments keeps the field defaults: type 0, TYPE_NEW, an
        // empty user id and the paged branch.
        if(arguments!=null){
            typeId=arguments?.getInt("typeId", 0) ?:0
            typeClassify=arguments?.getInt("typeClassify", 1) ?:1
            userId=arguments?.getString("userId")?:""
            isMyCourse=arguments?.getBoolean("isMyCourse", false)?:false
        }
        mBinding.swipeRefresh.setBackgroundColor(Color.WHITE)
        // A refresh restarts from page 1. The paged branch then clears the old rows when that page
        // answers.
        mBinding.swipeRefresh.setOnRefreshListener {
            currentPage=1
            getData()
        }
        ViewUtils.bindSwipeRefreshColor(mBinding.swipeRefresh)
        // TYPE_NEW lists load right away
        if(typeClassify== TYPE_NEW){
            fetchData()
        }
    }
    override fun fetchData() {
        initAdapter()
        currentPage=1
        getData()
    }
    override fun refreshPageData() {
        currentPage=1
        getData()
    }
    private fun getData(){
        if(isMyCourse){
            // This request has no paging. Each response replaces the whole list, and load-more
            // ends at once, so the end-of-list footer shows after the first load.
            doNetWorkNoDialog(apiService.myCourse(typeId),object : HttpListener<ResultModel<List<HomeCourseModel>>>() {
                override fun onData(t:ResultModel<List<HomeCourseModel>> ?) {
                    list.clear()
                    list.addAll(t?.data ?: ArrayList())
                    adapter?.notifyDataSetChanged()
                    adapter?.loadMoreEnd()
                }
                override fun onComplete() {
                    super.onComplete()
                    mBinding.swipeRefresh.isRefreshing=false
                }
            })
        }else{
            // Captured so the callback works on the page this request asked for, even if
            // currentPage changes before the response arrives.
            val page = currentPage
            doNetWorkNoDialog(apiService.getHomeCommonData(typeClassify,page,15,typeId),object :HttpListener<ResultModel<List<HomeCourseModel>>>(){
                override fun onData(t: ResultModel<List<HomeCourseModel>>?) {
                    // Page 1 replaces the rows so a refresh, or a load running beside it, does not
                    // duplicate them; later pages append.
                    if(page == 1){
                        list.clear()
                    }
                    list.addAll(t?.data ?: ArrayList())
                    adapter?.notifyDataSetChanged()
                    val size = t?.data?.size ?: 0
                    // With a page size of 15, a response of 15 rows keeps load-more on. A response
                    // of 7 rows, or a null body counted as 0, ends it.
                    if(size<15) adapter?.loadMoreEnd() else adapter?.loadMoreComplete()
                    // Advanced only after a successful response, so the next load-more asks for
                    // the page after the one answered; refresh resets it to 1.
                    currentPage = page + 1
                }
                override fun onComplete() {
                    super.onComplete()
                    mBinding.swipeRefresh.isRefreshing=false
                }
            })
        }
    }
    /**
     * This is called on every fetchData. Each call builds a new adapter over the same list and
     * replaces the previous one on the RecyclerView.
     */
    private fun initAdapter(){
        adapter=RecyclerViewAdapter(R.layout.item_recyclerview_home_common_item_changduanqi,list)
        mBinding.recyclerView.layoutManager=LinearLayoutManager(mActivity)
        mBinding.recyclerView.adapter=adapter
        adapter?.setEmptyView(R.layout.empty_view,mBinding.recyclerView)
        adapter?.setEnableLoadMore(true)
        // Load-more reuses getData, which requests currentPage. After a successful response
        // currentPage already points past the last page received.
        adapter?.setOnLoadMoreListener({ getData()}, mBinding.recyclerView)
        // The clicked position indexes the shared list directly.
        adapter?.setOnItemClickListener { _, _, i ->
            CourseDetailsActivity.start(mActivity,list[i].rowGuid)
        }
    }
    inner class RecyclerViewAdapter : BaseQuickAdapter<HomeCourseModel,BaseViewHolder>{
        constructor(layoutResId: Int, data: List<HomeCourseModel>? ) : super(layoutResId, data)

        override fun convert(helper: BaseViewHolder, item: HomeCourseModel) {
            val tvCourseNum : TextView = helper.getView<TextView>(R.id.tv_course_num)
            // Changes to this layout params object are only applied when it is assigned back
            // further down.
            val params = tvCourseNum.layoutParams as ConstraintLayout.LayoutParams
            // Type ids "1" and "2" hide the price and use a 2dp top margin. Any other value, null
            // included, shows the price with a 10dp top margin.
            if(item.tClassTypeId =="1"){
                helper.getView<TextView>(R.id.tv_tag).text = "长期"
                helper.setGone(R.id.tv_price,true)
                params.setMargins(ConvertUtils.dp2px(16f),ConvertUtils.dp2px(2f),0,0)
            }else if(item.tClassTypeId =="2"){
                helper.getView<TextView>(R.id.tv_tag).text = "短期"
                helper.setGone(R.id.tv_price,true)
                params.setMargins(ConvertUtils.dp2px(16f),ConvertUtils.dp2px(2f),0,0)
            }else{
                helper.getView<TextView>(R.id.tv_tag).text = "免费"
                helper.setGone(R.id.tv_price,false)
                params.setMargins(ConvertUtils.dp2px(16f),ConvertUtils.dp2px(10f),0,0)
            }
            helper.getView<TextView>(R.id.tv_course_num).layoutParams = params
            if(!TextUtils.isEmpty(item.tImgUrl)){
                GlideHelper.loadRoundImage(this@HomeCommonItemFragment,helper.getView(R.id.iv_pic),
                        item.tImgUrl,18f)
            }
            helper.setText(R.id.tv_title,"         " + item.tCourseName)
                    .setText(R.id.tv_course_num,item.classCount.toString()+"节课")
                    .setText(R.id.tv_stydy_num,item.buyCount.toString()+"人学过")
            // The price text is written only when the row layout contains a price view.
            if(helper.getView<View>(R.id.tv_price) != null){
                helper.setText(R.id.tv_price,"￥"+item.tPrice)
            }
        }

    }

    /**
     * A login-state change reloads from page 1 through the same path as a pull-to-refresh.
     */
    @Subscribe
    fun onEvent(event: LoginStateChange){
        refreshPageData()
    }
    override fun initData() {
    }

    companion object {
        /**
         * Only TYPE_NEW is compared in this class. A TYPE_HOT fragment does not load in initView.
         */
        val TYPE_HOT = 0

        val TYPE_NEW = 1

        /**
         * Creates a home-list fragment. isMyCourse stays false, so it uses the paged request.
         */
        fun newInstance(typeClass:Int,typeId:Int): HomeCommonItemFragment {
            val args = Bundle()
            args.putInt("typeClassify",typeClass)
            args.putInt("typeId",typeId)
            val fragment = HomeCommonItemFragment()
            fragment.arguments = args
            return fragment
        }
        /**
         * Creates a "my course" fragment. No classification is stored, so typeClassify falls back
         * to TYPE_NEW.
         */
        fun newInstance(typeId:Int): HomeCommonItemFragment {
            val args = Bundle()
            args.putInt("typeId",typeId)
            args.putBoolean("isMyCourse",true)
            val fragment = HomeCommonItemFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
