package com.belbevan.www.meishu.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class PicSelectUtils {

    /**
     * Opens the image picker with compression on; the result comes back to the activity's
     * onActivityResult with request code 188 (PictureConfig.CHOOSE_REQUEST).
     */
    public static void open(Activity activity, int maxSelectNum, boolean enableCrop) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .enableCrop(enableCrop)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
