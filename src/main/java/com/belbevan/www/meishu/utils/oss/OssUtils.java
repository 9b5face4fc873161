/*
 * Wraps a static OSS client for uploading local files to a fixed bucket, downloading objects,
 * saving streams to files and reading video metadata. init must run once with the Application
 * before any transfer, since it builds the shared client that uploadFile, batchUpload and
 * syncPutObject use; uploadFile returns null while that client is missing. uploadFile sends one
 * file asynchronously under a generated key and hands the result to an OnFileUploadListener on the
 * main thread. batchUpload instead runs syncPutObject for each file in turn on a new thread. All
 * state is static, so every instance shares the same client and bucket.
 */
package com.belbevan.www.meishu.utils.oss;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.belbevan.www.meishu.utils.UUIDUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

/**
 * 类描述：阿里云oss工具类，实现文件聪上传下载等功能
 */
public class OssUtils {

    /**
     * Bucket named in every put and get request and in the Host header set by init.
     */
    private static String ALIYUN_BUCKET = "airffter";
    /**
     * Default endpoint; init replaces it with the oss_endpoint string resource before building the
     * client.
     */
    private static String endpoint = "http://oss-cn-beijing.aliyuncs.com";
    /**
     * Shared client, null until init runs; uploadFile checks for it, while syncPutObject and
     * batchUpload need it to be set already.
     */
    private static OSS oss;
    /**
     * Lazily created by getInstance; it holds no state of its own.
     */
    private static OssUtils aliyunUtils;

    /**
     * Builds the shared client with 15 s connect and socket timeouts, at most 5 concurrent
     * requests and 2 retries per failed request; calling it again replaces the client for all
     * later calls.
     */
    public static void init(Application context) {

        OSSPlainTextAKSKCredentialProvider provider = new OSSPlainTextAKSKCredentialProvider(
                "YOUR_ACCESS_KEY_ID",
                "YOUR_ACCESS_KEY_SECRET");
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(15 * 1000);
        configuration.setSocketTimeout(15 * 1000);
        configuration.setMaxConcurrentRequest(5);
        configuration.setMaxErrorRetry(2);

        endpoint = context.getString(com.belbevan.www.meishu.R.string.oss_endpoint);
        // With an IP endpoint the SDK names the bucket only in this Host header.
        configuration.setIpWithHeader(ALIYUN_BUCKET + "." + Uri.parse(endpoint).getAuthority());
        oss = new OSSClient(context, endpoint, provider, configuration);

    }


    /**
     * Because every field is static, any instance returned here reaches the same client.
     */
    public static OssUtils getInstance() {

        if (aliyunUtils == null) {
            aliyunUtils = new OssUtils();
        }
        return aliyunUtils;
    }

    /**
     * Returns the SDK task, which the caller can cancel, or null without calling the listener when
     * init has not run or the path is empty.
     */
    public OSSAsyncTask uploadFile(String sourceFilePath, OnFileUploadListener listener) {

        if (oss == null || TextUtils.isEmpty(sourceFilePath)) {
            return null;
        }

        // The extension starts at the last dot, so the path must contain one; /sdcard/a.png gives
        // .png, which is kept on the key.
        String lastName = sourceFilePath.substring(sourceFilePath.lastIndexOf("."));
        String uuid = UUIDUtils.getUuid();

        // 以uuid前8个字符逐级建目录
        StringBuffer tempPath = new StringBuffer("images/android/");
        // One directory level per character spreads the keys out: if the uuid starts with
        // 3f9a0c12, the key becomes images/android/3/f/9/a/0/c/1/2/<uuid>.png, so the uuid must be
        // at least 8 characters long.
        for (char c : (uuid.substring(0, 8).toCharArray())) {
            tempPath.append(c + "/");
        }
        tempPath.append(uuid + lastName);
        PutObjectRequest request = new PutObjectRequest(ALIYUN_BUCKET,
                tempPath.toString(),
                sourceFilePath);

        // The SDK calls these callbacks off the main thread, so each one switches to the main
        // thread through RxJava before touching the listener.
        OSSAsyncTask task = oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The listener receives the full key built above, which is what must be stored to
                // find the object again.
                Observable.just(sourceFilePath)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            if (listener != null) {
                                listener.uploadSuccess(tempPath.toString(), sourceFilePath);
                            }
                        }, throwable -> {
                            // An exception thrown by uploadSuccess reaches this error consumer, so
                            // the listener then also gets uploadFail.
                            if (listener != null) {
                                listener.uploadFail();
                            }
                        });


            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Both exceptions are dropped and the listener only learns that the upload failed;
                // the emitted value only triggers the switch to the main thread.
                Observable.just(1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> {
                            if (listener != null) {
                                listener.uploadFail();
                            }
                        }, throwable -> {
                            if (listener != null) {
                                listener.uploadFail();
                            }
                        });
            }
        });


        return task;
    }


    /**
     * 在子线程中依次同步上传，任一失败即停止
     */
    public void batchUpload(List<UploadParam> uploadFilePaths, BatchUploadListener listener) {
        // The uploads block, so they run on a new thread; both listener methods are called on that
        // thread, not the main thread, and an empty list reports success at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < uploadFilePaths.size(); i++) {
                    String filePath = uploadFilePaths.get(i).getFilePath();
                    String fileName = uploadFilePaths.get(i).getFileName();

                    try {
                        // fileName is used as the whole object key, with none of the directory
                        // scheme used by uploadFile; files sent before a failure stay in the
                        // bucket.
                        syncPutObject(fileName, filePath);
                    } catch (ClientException e) {
                        if (listener != null) {
                            listener.fail(e);
                        }
                        return;
                    } catch (ServiceException e) {
                        if (listener != null) {
                            listener.fail(e);
                        }
                        return;
                    }
                }
                if (listener != null) {
                    listener.success();
                }
            }
        }).start();
    }

    /**
     * 同步上传
     *
     * @param objectName 上传后文件名
     * @param filePath   文件地址
     * @throws ClientException   客户端异常
     * @throws ServiceException  服务器异常
     */
    public void syncPutObject(String objectName, String filePath) throws ClientException, ServiceException {
        // Blocks until the put finishes, so it must not run on the main thread.
        PutObjectRequest request = new PutObjectRequest(ALIYUN_BUCKET, objectName, filePath);
        oss.putObject(request);
    }

    /**
     * @param objectKey        完整的授权文件地址,例如：secretImages/abc.png
     * @param progressCallback 进度回调
     * @param completedCallback 完成回调
     */
    public OSSAsyncTask<GetObjectResult> downloadFile(OSS oss, String objectKey,
                                                      OSSProgressCallback<GetObjectRequest> progressCallback,
                                                      OSSCompletedCallback<GetObjectRequest, GetObjectResult> completedCallback) {

        // Uses the client passed in, not the static one, together with the fixed bucket; progress
        // goes to the given callback.
        GetObjectRequest get = new GetObjectRequest(ALIYUN_BUCKET, objectKey);
        get.setProgressListener(progressCallback);
        // 异步下载
        return oss.asyncGetObject(get, completedCallback);

    }


    /**
     * Returns null both when create returns null and when it throws; the caller must release any
     * player it gets.
     */
    private MediaPlayer getVideoMediaPlayer(Context context, File vidFile) {

        MediaPlayer player = null;
        try {
            player = MediaPlayer.create(context, Uri.fromFile(vidFile));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return player;
    }


    /**
     * Takes over inputStream and always closes it. Returns null when the directory cannot be
     * created or the copy fails; a partly written file is deleted.
     */
    public File writeToFile(String dir, String fileName, InputStream inputStream) {

        File file;

        // When storage is removed, the file goes under the data directory instead of public
        // Pictures.
        if (Environment.MEDIA_REMOVED.equals(Environment.getExternalStorageState())) {
            file = new File(Environment.getDataDirectory(), dir);
        } else {
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dir);
        }

        // 判断文件夹是否存在
        if (!file.exists() && !file.mkdirs()) {
            return null;
        }

        // An existing file with the same name is truncated and overwritten.
        File targetFile = new File(file, fileName);
        FileOutputStream outputStream = null;
        try {
            byte[] bytes = new byte[1024];
            int index = 0;
            outputStream = new FileOutputStream(targetFile);
            // Copies in 1 KB chunks.
            while ((index = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, index);
                outputStream.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            targetFile.delete();
            return null;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return targetFile;
    }


    /**
     * A missing or unreadable video gives all zeros; duration is in milliseconds, as MediaPlayer
     * reports it.
     */
    public VideoParam getVideoParam(Context context, File videoFile) {

        MediaPlayer player = getVideoMediaPlayer(context, videoFile);
        long duration = player == null ? 0 : player.getDuration();
        int height = player == null ? 0 : player.getVideoHeight();
        int width = player == null ? 0 : player.getVideoWidth();
        if (player != null) {
            // Frees the player's native resources once the three values have been read.
            player.release();
        }
        VideoParam param = new VideoParam();
        param.setDuration(duration);
        param.setHeight(height);
        param.setWidth(width);
        return param;

    }


    /**
     * Holds a video's duration in ms and its frame size in pixels; every field defaults to 0.
     */
    public static class VideoParam {
        long duration;
        int height;
        int width;

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }


    /**
     * One batch entry: fileName becomes the object key in the bucket and filePath is the local
     * file to send.
     */
    public static class UploadParam {

        private String fileName;

        private String filePath;

        public UploadParam(String fileName, String filePath) {
            this.fileName = fileName;
            this.filePath = filePath;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }

    /**
     * success fires once after every file is uploaded; fail fires at most once, with the first
     * ClientException or ServiceException, and ends the batch.
     */
    public interface BatchUploadListener {

        void success();

        void fail(Exception e);
    }

}
