package com.belbevan.www.meishu.utils.expand.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.app.Fragment
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Glide loads; url is any Glide model (a URL String or a drawable id). radius is in px.
 */
object GlideHelper {

    /** Round all four corners. */
    val TYPE_ALL = 0

    fun loadRoundImage(context: Context, imageView: ImageView, url: Any, radius: Float = 20f, type: Int = TYPE_ALL) {
        round(Glide.with(context).load(url), radius).into(imageView)
    }

    fun loadRoundImage(fragment: Fragment, imageView: ImageView, url: Any, radius: Float = 20f, type: Int = TYPE_ALL) {
        round(Glide.with(fragment).load(url), radius).into(imageView)
    }

    fun loadNormalImage(context: Context, imageView: ImageView, url: Any) {
        Glide.with(context).load(url).into(imageView)
    }

    // RoundedCorners refuses a radius of 0, so that case only crops.
    private fun round(builder: RequestBuilder<Drawable>, radius: Float): RequestBuilder<Drawable> =
        if (radius.toInt() > 0) builder.transform(CenterCrop(), RoundedCorners(radius.toInt())) else builder.centerCrop()
}
