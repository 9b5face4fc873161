/*
 * Reports one upload's result: the stored object key and local path, or a failure.
 */
package com.belbevan.www.meishu.utils.oss;

public interface OnFileUploadListener {

    void uploadSuccess(String objectKey, String localPath);

    void uploadFail();

}
