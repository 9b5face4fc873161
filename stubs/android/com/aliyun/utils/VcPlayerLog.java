// Stands in for the Aliyun player com.aliyun.utils.VcPlayerLog: logging.
package com.aliyun.utils;

import android.util.Log;

public class VcPlayerLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
