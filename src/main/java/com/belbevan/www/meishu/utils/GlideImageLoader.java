/*
 * Banner image loader: it passes each slide's path, via toString, to GlideHelper, which loads it
 * with rounding 28 on all corners.
 */
package com.belbevan.www.meishu.utils;

import android.content.Context;
import android.widget.ImageView;

import com.belbevan.www.meishu.utils.expand.glide.GlideHelper;
import com.youth.banner.loader.ImageLoader;

/**
 *
 * 轮播图片加载
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideHelper.INSTANCE.loadRoundImage(context,imageView,path.toString(),28, GlideHelper.INSTANCE.getTYPE_ALL());
    }

}
