/*
 * Banner image loader like GlideImageLoader, but with rounding 0, so slides load into the
 * ImageView without rounded corners.
 */
package com.belbevan.www.meishu.utils;

import android.content.Context;
import android.widget.ImageView;

import com.belbevan.www.meishu.utils.expand.glide.GlideHelper;
import com.youth.banner.loader.ImageLoader;

public class GlideImageRectLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideHelper.INSTANCE.loadRoundImage(context,imageView,path.toString(),0, GlideHelper.INSTANCE.getTYPE_ALL());
    }

}
