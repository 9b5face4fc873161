/*
 * Keeps seven weekday TextViews acting as one single-choice group. Each call first resets all
 * seven to the grey text and light background, then gives only the tag matching week the white
 * text and orange background. Because it implements (Int) -> Unit, an instance can be passed or
 * called like a plain function, for example selector(3). The chosen number is written into the
 * shared IntRef, so any object holding the same IntRef, such as WeekConfirmListener, sees the
 * latest choice without a callback.
 */
package com.belbevan.www.meishu.ui.activity

import android.widget.TextView

import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.utils.ResUtils

import kotlin.jvm.internal.Ref

// Highlights the chosen weekday tag (1..7) and remembers it in tagFlag
class WeekTagSelector(
    val tvTag1: TextView,
    val tvTag2: TextView,
    val tvTag3: TextView,
    val tvTag4: TextView,
    val tvTag5: TextView,
    val tvTag6: TextView,
    val tvTag7: TextView,
    val tagFlag: Ref.IntRef
) : (Int) -> Unit {
    /**
     * The reset comes before the highlight, so choosing a new day removes the old highlight. For
     * example, calling 5 and then 2 leaves only tvTag2 highlighted and tagFlag at 2.
     */
    override fun invoke(week: Int) {
        tvTag1.setTextColor(ResUtils.getColor(R.color.color_999999))
        tvTag2.setTextColor(ResUtils.getColor(R.color.color_999999))
        tvTag3.setTextColor(ResUtils.getColor(R.color.color_999999))
        tvTag4.setTextColor(ResUtils.getColor(R.color.color_999999))
        tvTag5.setTextColor(ResUtils.getColor(R.color.color_999999))
        tvTag6.setTextColor(ResUtils.getColor(R.color.color_999999))
        tvTag7.setTextColor(ResUtils.getColor(R.color.color_999999))

        tvTag1.setBackgroundResource(R.drawable.shape_round_16_fafafc)
        tvTag2.setBackgroundResource(R.drawable.shape_round_16_fafafc)
        tvTag3.setBackgroundResource(R.drawable.shape_round_16_fafafc)
        tvTag4.setBackgroundResource(R.drawable.shape_round_16_fafafc)
        tvTag5.setBackgroundResource(R.drawable.shape_round_16_fafafc)
        tvTag6.setBackgroundResource(R.drawable.shape_round_16_fafafc)
        tvTag7.setBackgroundResource(R.drawable.shape_round_16_fafafc)

        // A week outside 1..7 matches no branch, so every tag stays reset and nothing looks
        // selected.
        when (week) {
            1 -> {
                tvTag1.setTextColor(ResUtils.getColor(R.color.white))

                tvTag1.setBackgroundResource(R.drawable.shape_round_16_ff884e)
            }
            2 -> {
                tvTag2.setTextColor(ResUtils.getColor(R.color.white))

                tvTag2.setBackgroundResource(R.drawable.shape_round_16_ff884e)
            }
            3 -> {
                tvTag3.setTextColor(ResUtils.getColor(R.color.white))

                tvTag3.setBackgroundResource(R.drawable.shape_round_16_ff884e)
            }
            4 -> {
                tvTag4.setTextColor(ResUtils.getColor(R.color.white))

                tvTag4.setBackgroundResource(R.drawable.shape_round_16_ff884e)
            }
            5 -> {
                tvTag5.setTextColor(ResUtils.getColor(R.color.white))

                tvTag5.setBackgroundResource(R.drawable.shape_round_16_ff884e)
            }
            6 -> {
                tvTag6.setTextColor(ResUtils.getColor(R.color.white))

                tvTag6.setBackgroundResource(R.drawable.shape_round_16_ff884e)
            }
            7 -> {
                tvTag7.setTextColor(ResUtils.getColor(R.color.white))

                tvTag7.setBackgroundResource(R.drawable.shape_round_16_ff884e)
            }
        }

        // The value is stored even when it is outside 1..7, so a number that no tag shows can
        // still be read from tagFlag.
        tagFlag.element = week
    }

}
