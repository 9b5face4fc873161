/*
 * Backs a ViewPager with one ImageView per URL, created when the pager asks for a page and removed
 * when it lets the page go. The page object is the ImageView itself, so isViewFromObject compares
 * by identity. Glide fills each view asynchronously, fit-centred at full pager size.
 */
package com.belbevan.www.meishu.utils.photo;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One full-size image per page.
 */
public class MyImageAdapter extends PagerAdapter {

    /**
     * The list is kept by reference, so getCount follows its size. After changing the list, the
     * pager still needs notifyDataSetChanged.
     */
    private List<String> imageUrls;
    private Context context;

    public MyImageAdapter(List<String> imageUrls, Context context) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(imageUrls.get(position)).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
