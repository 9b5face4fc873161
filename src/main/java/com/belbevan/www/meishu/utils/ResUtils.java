/*
 * Static shortcuts to app resources. Most lookups go through getResource, which uses the top
 * Activity's Resources and falls back to the Application context from Utils.getApp. getColor skips
 * that step and always reads from the Application context. The format-only getString touches no
 * resources at all.
 */
package com.belbevan.www.meishu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.util.Locale;

/**
 *
 * <b>描述：MyApplication的资源实例</b>
 * <br>
 */

public class ResUtils {

    @NonNull
    private static Context getContext() {
        return Utils.getApp();
    }

    public static Resources getResource() {
        Activity activity = ActivityUtils.getTopActivity();
        // Using the top Activity picks up that Activity's configuration. With no Activity in
        // front, the Application's resources are used.
        return activity != null ? activity.getResources() : getContext().getResources();
    }

    public static String getString(@StringRes int id) {
        return getResource().getString(id);
    }

    public static String getString(@StringRes int id, Object... formatArgs) {
        return getResource().getString(id, formatArgs);
    }

    public static String getString(String format, Object... formatArgs) {
        // Formats with the default locale, so "%.1f" with 1.5 gives "1,5" under a German default
        // locale.
        return String.format(Locale.getDefault(), format, formatArgs);
    }

    /**
     * 获取数组
     *
     * @param id
     * @return
     */
    public static String[] getStringArr(@ArrayRes int id) {
        return getResource().getStringArray(id);
    }

    /**
     * 获取数组
     *
     * @param id
     * @return
     */
    public static int[] getIntArr(@ArrayRes int id) {
        return getResource().getIntArray(id);
    }


    /**
     * @param id 资源ID
     * @return 边距
     */
    public static float getDimension(@DimenRes int id) {
        return getResource().getDimension(id);
    }

    /**
     * @param id 资源ID
     * @return 边距像素数
     */
    public static int getDimensionPixelOffset(@DimenRes int id) {
        // Unlike getDimension's float, this truncates to an int, so 10.7 px becomes 10.
        return getResource().getDimensionPixelOffset(id);
    }

    /**
     * 获取色值
     *
     * @param colorId
     * @return
     */
    @ColorInt
    public static int getColor(@ColorRes int colorId) {
        // Colors resolve against the Application context and its theme, never the top Activity's.
        return ContextCompat.getColor(getContext(), colorId);
    }

    /**
     * @param id 资源ID
     * @return
     */
    public static Drawable getDrawable(@DrawableRes int id) {
        return getResource().getDrawable(id);
    }

    public static Configuration getConfiguration() {
        return getResource().getConfiguration();
    }

}
