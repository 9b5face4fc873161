/*
 * Reads the platform's status_bar_height dimension in pixels and keeps it in a public static
 * field, and gives a SwipeRefreshLayout's spinner the app's common colour.
 */
package com.belbevan.www.meishu.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;

import com.belbevan.www.meishu.R;

public class ViewUtils {

    /**
     * Filled when the class loads (from the system resources) and on each getStatusBarHeights.
     */
    public static int mStatusBarHeight = getStatusBarHeights(null);

    public static int getStatusBarHeights(Context context) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the dimension was not found and gives a height of 0. Each call
        // overwrites the cached field, so a call with a context replaces the value read from
        // system resources at class load.
        return mStatusBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static void bindSwipeRefreshColor(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeColors(ResUtils.getColor(R.color.common_color));
    }
}
