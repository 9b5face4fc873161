/*
 * Fills a course-detail screen from one network response by writing straight into the
 * CourseDetailsActivity it was built with: the stored model, the class list, the data-binding
 * views and the optional header and footer views. onData runs in a fixed order: reset state, lay
 * out header labels, pick a bottom bar by course type ("0" free, "1" long-term, anything else
 * short-term), let a purchase override that bar, then fill counts, score, prompt and up to three
 * evaluations. The adapter is notified last, after the list has been cleared and possibly
 * refilled.
 */
package com.belbevan.www.meishu.ui.activity

import android.support.constraint.ConstraintLayout
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.response.CourseDetailsModel
import com.belbevan.www.meishu.utils.WebViewLoadUtils
import com.belbevan.www.meishu.view.AvatarView
import com.belbevan.www.zhulishitidian.utils.expand.setOnClick

/**
 * Response callback for the course-detail request; it keeps no state of its own and acts only on
 * the activity it was given.
 */
class GetDataListener(private val outer: CourseDetailsActivity) : HttpListener<ResultModel<CourseDetailsModel>>() {
    /**
     * Returns the same activity instance passed to the constructor.
     */
    val activity get() = outer

    /**
     * Every read of t is null-safe, so a null response still runs through: counts show 0, the
     * score shows "0.0", the prompt is empty and all three evaluation containers are hidden.
     */
    override fun onData(t: ResultModel<CourseDetailsModel>?) {
        outer.model = t
        // Cleared on every response; each course-type branch below refills it.
        outer.list.clear()
        outer.setBanner(t?.data?.courseDetails?.tImgUrl)
        // The elvis binds tighter than ==, so a missing type id becomes 0, which never equals "1",
        // and the else branch runs.
        if (t?.data?.courseDetails?.tClassTypeId ?: 0 == "1") {
            outer.mBinding.tvJieduan.visibility = View.VISIBLE
            val params: ConstraintLayout.LayoutParams = outer.mBinding.tvKechengNum.layoutParams as ConstraintLayout.LayoutParams
            // With the stage label visible, the lesson count sits 10dp from the left; when the
            // label is gone, the else branch uses 26dp instead.
            params.setMargins(ConvertUtils.dp2px(10f), ConvertUtils.dp2px(10f), 0, 0)
            outer.mBinding.tvKechengNum.layoutParams = params
        } else {
            outer.mBinding.tvJieduan.visibility = View.GONE
            val params: ConstraintLayout.LayoutParams = outer.mBinding.tvKechengNum.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(ConvertUtils.dp2px(26f), ConvertUtils.dp2px(10f), 0, 0)
            outer.mBinding.tvKechengNum.layoutParams = params
        }
        // Shared bottom-bar setup for courses that are not long-term
        val mZhuanChangKeInterface: () -> Unit = {
            outer.mBinding.tvPayAll.visibility = View.GONE
            val params: LinearLayout.LayoutParams = outer.mBinding.tvToPay.layoutParams as LinearLayout.LayoutParams
            params.setMargins(ConvertUtils.dp2px(26f), 0, ConvertUtils.dp2px(26f), 0)
            outer.mBinding.tvToPay.layoutParams = params
            if (t?.data?.courseDetails?.tIsStudy == "1") {
                outer.mBinding.tvToPay.text = "继续学习"
            } else {
                outer.mBinding.tvToPay.text = "立即学习"
            }
            outer.mBinding.tvToPay.setOnClick {
                // Kotlin's toString on a null id yields the text "null", which is what startStudy
                // then receives.
                outer.startStudy(t?.data?.courseDetails?.tClassId.toString())
            }
        }
        // Loads the course introduction as HTML with no base URL; if headerView or its WebView is
        // missing, nothing is loaded.
        outer.headerView?.findViewById<WebView>(R.id.webView)?.loadDataWithBaseURL(null,
                WebViewLoadUtils.getHtmlData(t?.data?.courseDetails?.tCourseIntroduce), "text/html", "UTF-8", null)
        // A null type id falls to "" and takes the short-term branch, as does any other value such
        // as "2".
        when (t?.data?.courseDetails?.tClassTypeId ?: "") {
            "0" -> {  //公开课
                // The helper hides tvPayAll and wires startStudy; the lines below then replace the
                // button text with the free-claim label and reattach the same startStudy action.
                mZhuanChangKeInterface()
                CourseDetailsClassListGroup(this, t).invoke()
                outer.mBinding.tvTag.text = "免费"
                outer.mBinding.llMore.visibility = View.GONE
                outer.mBinding.tvPayAll.text = "免费"
                outer.mBinding.tvPayAll.gravity = Gravity.LEFT
                outer.mBinding.tvToPay.text = "免费领取"
                outer.mBinding.tvToPay.setOnClick {
                    outer.startStudy(t?.data?.courseDetails?.tClassId.toString())
                }
            }
            "1" -> {  //长期课
                // Long-term courses list their stages; a null classList adds nothing.
                outer.list.addAll(t?.data?.classList ?: ArrayList())
                // This branch skips the shared helper, so tvPayAll keeps its layout visibility and
                // tvToPay keeps its margins and whatever text it already had.
                outer.mBinding.tvTag.text = "长期"
                outer.mBinding.tvPayAll.text = "￥" + t?.data?.courseDetails?.tPrice
                outer.mBinding.tvToPay.setOnClick {
                    outer.startShow()
                }
            }
            else -> {  //短期课
                // Invoked before the short-term lines so its tvToPay text survives, while the
                // click handler set below replaces its startStudy action with startShow.
                mZhuanChangKeInterface()
                CourseDetailsClassListGroup(this, t).invoke()
                outer.mBinding.tvTag.text = "短期"
                outer.mBinding.llMore.visibility = View.GONE
                outer.mBinding.tvPayAll.text = "￥" + t?.data?.courseDetails?.tPrice
                outer.mBinding.tvPayAll.gravity = Gravity.LEFT
                outer.mBinding.tvToPay.setOnClick {
                    outer.startShow()
                }
            }
        }
        if (t != null) {
            // Runs after the course-type branch so a purchase overrides whatever text, click
            // action and pay-all label that branch set; the button then only enters the class via
            // startStudy.
            if (t.data != null && t.data.isIsBuyCourse) {
                //已经购买过
                outer.mBinding.llMore.visibility = View.GONE
                // Hiding the pay-all label and giving tvToPay weight 1 lets the button take the
                // whole row between its 26dp side margins.
                outer.mBinding.tvPayAll.visibility = View.GONE
                (outer.mBinding.tvToPay.layoutParams as LinearLayout.LayoutParams).weight = 1f
                (outer.mBinding.tvToPay.layoutParams as LinearLayout.LayoutParams)
                        .setMargins(ConvertUtils.dp2px(26f), 0, ConvertUtils.dp2px(26f), 0)
                outer.mBinding.tvToPay.text = "去上课"
                outer.mBinding.tvToPay.setOnClick {
                    outer.startStudy(t.data?.courseDetails?.tClassId.toString())
                }
            }
        }

        // The title text always starts with a run of leading spaces before the course name.
        outer.mBinding.tvName.text = "         ${t?.data?.courseDetails?.tCourseName}"
        // A missing count shows as 0; for example, classCount 12 gives "共12节课".
        outer.mBinding.tvKechengNum.text = "共" + "${t?.data?.courseDetails?.classCount ?: 0}节课"
        outer.mBinding.tvJieduan.text = "${t?.data?.courseDetails?.stageCount ?: 0}个阶段"
        outer.mBinding.tvStudyNum.text = "${t?.data?.courseDetails?.buyCount ?: 0}人学过"
        outer.footerView?.findViewById<TextView>(R.id.tv_pingjia_num)?.text = "课程评价(${t?.data?.countEvaluation ?: 0})"
        // SpanUtils applies setFontSize to the span appended just before it, so only "分" is sized
        // at 14sp; sumScore "4.5" renders as "4.5分".
        outer.footerView?.findViewById<TextView>(R.id.tv_fenshu)?.text = SpanUtils()
                .append(t?.data?.sumScore ?: "0.0")
                .append("分")
                .setFontSize(14, true)
                .create()
        // The footer shows at most three evaluations, so the "more" link appears only past that: a
        // count of 3 hides it, 4 shows it.
        if ((t?.data?.countEvaluation ?: 0) > 3) {
            outer.footerView?.findViewById<TextView>(R.id.tv_more_pingjia)?.visibility = View.VISIBLE
            outer.footerView?.findViewById<TextView>(R.id.tv_more_pingjia)?.setOnClickListener {
                outer.moreEvaluationIntent()
            }
        } else {
            outer.footerView?.findViewById<TextView>(R.id.tv_more_pingjia)?.visibility = View.GONE
        }

        // Only literal <p> and </p> tags are removed; other markup stays in the text, so
        // "<p>a</p>" becomes "a".
        val prompt = t?.data?.courseDetails?.tPrompt?.replace("<p>", "")?.replace("</p>", "")
        outer.footerView?.findViewById<TextView>(R.id.tv_tishi_content)?.text = prompt ?: ""
        val container_01 = outer.footerView?.findViewById<ConstraintLayout>(R.id.container_01)
        val container_02 = outer.footerView?.findViewById<ConstraintLayout>(R.id.container_02)
        val container_03 = outer.footerView?.findViewById<ConstraintLayout>(R.id.container_03)
        // The first matching tier wins, so a list of five binds only items 0–2 and a list of two
        // hides container_03.
        when {
            (t?.data?.evaluation?.size ?: 0) >= 3 -> {
                outer.bindPingjiaData(t?.data?.evaluation?.get(0),
                        container_01?.findViewById<AvatarView>(R.id.iv_avatar01)
                        , container_01?.findViewById<TextView>(R.id.tv_name_01)
                        , container_01?.findViewById<TextView>(R.id.tv_score_01)
                        , container_01?.findViewById<TextView>(R.id.tv_content_01))
                outer.bindPingjiaData(t?.data?.evaluation?.get(1),
                        container_02?.findViewById<AvatarView>(R.id.iv_avatar02)
                        , container_02?.findViewById<TextView>(R.id.tv_name_02)
                        , container_02?.findViewById<TextView>(R.id.tv_score_02)
                        , container_02?.findViewById<TextView>(R.id.tv_content_02))
                outer.bindPingjiaData(t?.data?.evaluation?.get(2),
                        container_03?.findViewById<AvatarView>(R.id.iv_avatar03)
                        , container_03?.findViewById<TextView>(R.id.tv_name_03)
                        , container_03?.findViewById<TextView>(R.id.tv_score_03)
                        , container_03?.findViewById<TextView>(R.id.tv_content_03))
            }
            (t?.data?.evaluation?.size ?: 0) >= 2 -> {
                // Only the unused containers are hidden; this method never sets any of them back
                // to visible.
                container_03?.visibility = View.GONE
                outer.bindPingjiaData(t?.data?.evaluation?.get(0),
                        container_01?.findViewById<AvatarView>(R.id.iv_avatar01)
                        , container_01?.findViewById<TextView>(R.id.tv_name_01)
                        , container_01?.findViewById<TextView>(R.id.tv_score_01)
                        , container_01?.findViewById<TextView>(R.id.tv_content_01))
                outer.bindPingjiaData(t?.data?.evaluation?.get(1),
                        container_02?.findViewById<AvatarView>(R.id.iv_avatar02)
                        , container_02?.findViewById<TextView>(R.id.tv_name_02)
                        , container_02?.findViewById<TextView>(R.id.tv_score_02)
                        , container_02?.findViewById<TextView>(R.id.tv_content_02))
            }
            (t?.data?.evaluation?.size ?: 0) >= 1 -> {
                container_02?.visibility = View.GONE
                container_03?.visibility = View.GONE
                outer.bindPingjiaData(t?.data?.evaluation?.get(0),
                        container_01?.findViewById<AvatarView>(R.id.iv_avatar01)
                        , container_01?.findViewById<TextView>(R.id.tv_name_01)
                        , container_01?.findViewById<TextView>(R.id.tv_score_01)
                        , container_01?.findViewById<TextView>(R.id.tv_content_01))
            }
            else -> {
                // With no evaluations, or a null list, all three containers are hidden.
                container_01?.visibility = View.GONE
                container_02?.visibility = View.GONE
                container_03?.visibility = View.GONE
            }
        }

        // Runs last so the adapter redraws from the list after it was cleared at the top and
        // refilled by the chosen branch.
        outer.adapter?.notifyDataSetChanged()
    }

}
