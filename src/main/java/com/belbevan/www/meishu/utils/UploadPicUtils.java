/*
 * Runs a one-image upload. with stores the activity and three row ids in a static instance,
 * bindListener attaches the optional callback, and uoloadPic opens the picker; the activity then
 * forwards its result to onActivityResult through getInstance. The chosen image's compressed file
 * goes to OssUtils. On success, its remote URL is sent to the server with the row ids through the
 * activity's doNetWork, and the listener and a toast report the outcome.
 */
package com.belbevan.www.meishu.utils;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.belbevan.www.meishu.app.data.api.model.ResultModel;
import com.belbevan.www.meishu.base.ParentActivity;
import com.belbevan.www.meishu.di.HttpListener;
import com.belbevan.www.meishu.utils.oss.OnFileUploadListener;
import com.belbevan.www.meishu.utils.oss.OssUtils;

import java.util.List;

public class UploadPicUtils {


    private ParentActivity context;
    private String class_rowguid;
    private String course_rowguid;
    private String link_rowguid;
    private OnUploadCompleleListener listener;

    private UploadPicUtils(ParentActivity context, String class_rowguid, String course_rowguid, String link_rowguid) {
        this.context = context;
        this.class_rowguid = class_rowguid;
        this.course_rowguid = course_rowguid;
        this.link_rowguid = link_rowguid;
    }

    private static UploadPicUtils instance;

    private UploadPicUtils() {
    }

    /**
     * Each call replaces the shared instance, so getInstance() returns the most recent one, or
     * null before with() and after the picker's result, which lets the activity go.
     */
    public static UploadPicUtils with(ParentActivity context, String class_rowguid, String course_rowguid, String link_rowguid) {
        instance = new UploadPicUtils(context, class_rowguid, course_rowguid, link_rowguid);
        return instance;
    }


    public interface OnUploadCompleleListener {
        void uploadComplete(String remoreUrl, boolean isSuccess);
    }

    public UploadPicUtils bindListener(OnUploadCompleleListener listener) {
        this.listener = listener;
        return this;
    }


    public void uoloadPic() {
        // Opens the picker for one item, so the result handled below holds a single image.
        PicSelectUtils.open(context, 1, false);
    }

    public static UploadPicUtils getInstance() {
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The static reference is cleared for any picker result, success or cancel, while this
        // method keeps running on its own fields.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            instance = null;
        }
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);

            // Reads the compressed path of the first selected item.
            final String path = images.get(0).getCompressPath();

            OssUtils.getInstance().uploadFile(path, new OnFileUploadListener() {
                @Override
                public void uploadSuccess(final String remoreUrl, String localPath) {
                    // The listener hears success only once the server call's onData runs; a
                    // finished storage upload alone does not trigger it.
                    context.doNetWork(context.apiService.uploadWork(class_rowguid, course_rowguid, link_rowguid, remoreUrl), new HttpListener<ResultModel<Object>>() {
                        @Override
                        public void onData(ResultModel<Object> objectResultModel) {
                            if (listener != null) {
                                listener.uploadComplete(remoreUrl, true);
                            }

                            context.toastHelper.show("上传成功");
                        }
                    });

                }

                @Override
                public void uploadFail() {
                    // A storage failure reports an empty URL and false.
                    context.toastHelper.show("上传失败");
                    if (listener != null) {
                        listener.uploadComplete("", false);
                    }
                }
            });

        }
    }
}
