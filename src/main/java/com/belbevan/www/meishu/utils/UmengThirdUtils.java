/*
 * Starts a third-party login through the Umeng social SDK. getInstance builds the single instance
 * on its first call and returns that instance afterwards. login gets the UMShareAPI for the
 * activity and requests the chosen platform's user info, which arrives on the listener passed in.
 */
package com.belbevan.www.meishu.utils;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UmengThirdUtils {


    private static UmengThirdUtils umengThirdUtils;

    private UmengThirdUtils() {
    }

    public static UmengThirdUtils getInstance() {
        if (umengThirdUtils == null) {
            umengThirdUtils = new UmengThirdUtils();
        }
        return umengThirdUtils;
    }

    private static UMShareAPI mShareAPI;
    private static UMAuthListener umAuthListener;

    /**
     * @param context activity Context
     * @param SHARE_MEDIA 登录平台
     */
    public void login(Activity context, SHARE_MEDIA SHARE_MEDIA, UMAuthListener umAuthListener) {
        mShareAPI = UMShareAPI.get(context);
        mShareAPI.getPlatformInfo(context, SHARE_MEDIA, umAuthListener);
    }

}
