/*
 * Shows the lessons of one course item, loaded from findClassLink for the aimId passed in the
 * intent, in a list that can be pulled to refresh. The adapter wraps the same ArrayList that
 * getData clears and refills, so each reload only needs notifyDataSetChanged. Tapping a row opens
 * VideoPlayActivity for types 1 and 2 and MyJobActivity for type 3. Each row's extra button either
 * uploads a work through UploadPicUtils and reloads when it finishes, or fetches the class images
 * and opens them in a full-screen preview. onActivityResult forwards picker results to
 * UploadPicUtils so the upload flow can go on.
 */
package com.belbevan.www.meishu.ui.activity

import android.content.Context
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.LayoutRecyclerviewWithRefreshBinding
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.response.ClassImageModel
import com.belbevan.www.meishu.model.response.ClassLinkModel
import com.belbevan.www.meishu.utils.ResUtils
import com.belbevan.www.meishu.utils.UploadPicUtils
import com.belbevan.www.zhulishitidian.utils.expand.bindColor

class CourseItemDetailsActivity : BaseActivity<LayoutRecyclerviewWithRefreshBinding>() {

    override fun initData() {
        getData()
    }

    override fun refreshPageData() {
        getData()
    }

    /**
     * Shared by initData, refreshPageData and pull-to-refresh. It reads aimId, so it relies on
     * initView having copied the extras first. A null body or null data clears the list instead of
     * keeping old rows.
     */
    private fun getData() {
        doNetWork(apiService.findClassLink(aimId), object :
            HttpListener<ResultModel<List<ClassLinkModel>>>() {
            override fun onData(t: ResultModel<List<ClassLinkModel>>?) {
                list.clear()
                list.addAll(t?.data ?: arrayListOf())
                adapter?.notifyDataSetChanged()
            }

            override fun onComplete() {
                super.onComplete()
                // Stops the pull-to-refresh spinner once the request ends, so the user can pull
                // again.
                mBinding.swipeRefresh.isRefreshing = false
            }

        })
    }


    companion object {
        /**
         * Puts title and aimId under the same keys that initView reads back.
         */
        fun start(context: Context, title: String, aimId: String) {
            var intent = Intent(context, CourseItemDetailsActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("aimId", aimId)
            context.startActivity(intent)
        }
    }

    private var adapter: RecyclerViewAdapter? = null
    private var title: String = ""
    /**
     * Holds the value from the intent extra. It is sent with the lesson request, the type 3 job
     * screen and the uploads.
     */
    var aimId = ""
    /**
     * Only this one instance is ever used. The adapter keeps a reference to it, so replacing it
     * instead of clearing it would leave the adapter showing stale rows.
     */
    private var list = arrayListOf<ClassLinkModel>()
    override fun initView(view: View?) {
        // A missing extra becomes an empty string, so later code never sees null here.
        title = intent?.getStringExtra("title")?:""
        aimId = intent?.getStringExtra("aimId")?:""
        mBinding.swipeRefresh.setBackgroundColor(ResUtils.getColor(R.color.white))
        mBinding.swipeRefresh.bindColor()
        mBinding.swipeRefresh.setOnRefreshListener(object :SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                getData()
            }

        })
        setMainTitle(title)
        showContentView()
        initAdapter()
    }

    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                position: Int
            ) {
                // The position indexes the shared list, which matches the adapter's rows because
                // both use the same object. Types other than 1, 2 or 3 do nothing on tap.
                val model = list.get(position)
                if (model.type == 1) {
                    VideoPlayActivity.start(this@CourseItemDetailsActivity,list.get(position).videoId,list.get(position).linkRowGuid
                    )
                } else if (model.type == 2) {
                    VideoPlayActivity.start(this@CourseItemDetailsActivity,list.get(position).videoId,list.get(position).linkRowGuid
                    )
                } else if (model.type == 3) {
                    MyJobActivity.start(
                        this@CourseItemDetailsActivity, model.classRowGuid,
                        aimId
                        ,model.linkRowGuid)
                }
            }

        })
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_recyclerview_with_refresh
    }

    inner class RecyclerViewAdapter(data: List<ClassLinkModel>?) :
        BaseQuickAdapter<ClassLinkModel, BaseViewHolder>(
            R.layout.item_recyclerview_course_item_details,
            data
        ) {
        /**
         * Background, cover and tick icons depend on studyStatus, where only 1 counts as studied.
         * The button label and icon depend on type.
         */
        override fun convert(helper: BaseViewHolder, item: ClassLinkModel) {
            helper.setText(R.id.tv_content, item.tLinkName)
            // With BaseQuickAdapter, setGone(id, true) makes the view visible and false makes it
            // gone, so studied rows show both icons.
            if (item.studyStatus == 1) {
                helper.getView<ConstraintLayout>(R.id.content)
                    .setBackgroundResource(R.mipmap.lvjuxing)
                helper.setGone(R.id.iv_pic_cover, true)
                helper.setGone(R.id.iv_gou, true)
            } else {
                helper.getView<ConstraintLayout>(R.id.content)
                    .setBackgroundResource(R.mipmap.x_126)
                helper.setGone(R.id.iv_pic_cover, false)
                helper.setGone(R.id.iv_gou, false)

            }
            // Type 3 uploads a work, other types preview the class images
            helper.getView<TextView>(R.id.tv_fanhua).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (item.type == 3) {
                        UploadPicUtils.with(
                            this@CourseItemDetailsActivity,
                            item.classRowGuid,
                            aimId,item.linkRowGuid).bindListener(object :
                            UploadPicUtils.OnUploadCompleleListener {
                            // initData runs whether isSuccess is true or false, so the list is
                            // reloaded after any upload attempt.
                            override fun uploadComplete(path: String?, isSuccess: Boolean) {
                                initData()
                            }

                        }).uoloadPic()
                    } else {
                        getImages(item.classRowGuid?:"")
                    }
                }

            })

            // Type 1 hides the button, so its click listener can never fire for those rows. Type 2
            // gets the preview label and type 3 gets the upload label.
            if (item.type == 1) {
                helper.setGone(R.id.tv_fanhua, false)
                helper.setImageResource(R.id.iv_pic, R.mipmap.yuxi_cover)
            } else if (item.type == 2) {
                helper.setGone(R.id.tv_fanhua, true)
                helper.setText(R.id.tv_fanhua, "本节范画")
                helper.setImageResource(R.id.iv_pic, R.mipmap.shangke_cover)
            } else if (item.type == 3) {
                helper.setGone(R.id.tv_fanhua, true)
                helper.setText(R.id.tv_fanhua, "上传作品")
                helper.setImageResource(R.id.iv_pic, R.mipmap.wodezuopin_cover)
            }
        }

    }

    /**
     * UploadPicUtils.getInstance() may be null when no upload is running. The safe call then skips
     * forwarding.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UploadPicUtils.getInstance()?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Uses the request variant that shows no error view, so a failed image fetch leaves the lesson
     * list on screen. Nothing opens when tImgUrl is null or empty.
     */
    fun getImages(classRowguid: String) {
        doNetWorkNoErrView(
            apiService.findClassImage(classRowguid),
            object : HttpListener<ResultModel<ClassImageModel>>() {
                override fun onData(t: ResultModel<ClassImageModel>?) {

                    if (!TextUtils.isEmpty(t?.data?.tImgUrl)) {
                        var imgs = arrayListOf<LocalMedia>()
                        // tImgUrl is a comma-separated list. For example "a.jpg,b.jpg" gives two
                        // LocalMedia entries, and the preview opens at index 0, the first image.
                        t?.data?.tImgUrl?.split(",")?.forEach {
                            var m = LocalMedia()
                            m.path = it
                            imgs.add(m)
                        }

                        if (!imgs.isEmpty()) {
                            PictureSelector.create(this@CourseItemDetailsActivity)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(0, imgs)
                        }
                    }
                }

            })
    }
}
