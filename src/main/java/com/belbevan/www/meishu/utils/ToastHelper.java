/*
 * Shows short toasts through the context held from construction and skips null or empty messages;
 * showErr sends a fixed server-error message through the same check.
 */
package com.belbevan.www.meishu.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastHelper {

    /**
     * Toast 帮助类
     */

    private Context _context;

    public ToastHelper(Context context) {
        this._context = context;
    }


    /**
     * @param msg     show 消息
     */
    public void show(String msg) {
        if (!TextUtils.isEmpty(msg))
            Toast.makeText(_context, msg,
                    Toast.LENGTH_SHORT).show();
    }


    public void showErr() {
        show("服务器异常，请稍后再试 ");
    }

}
