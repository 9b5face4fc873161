/*
 * A title-less dialog with a transparent window and no dimming behind it, so only the
 * dialog_custom_progress layout shows over the screen. setMessage writes into that layout's text
 * view, which exists from construction on.
 */
package com.belbevan.www.meishu.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.belbevan.www.meishu.R;

/**
 * The loading dialog: a spinner over a message.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context);
        // requestWindowFeature has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_progress);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setDimAmount(0f);
    }

    public static CustomProgressDialog createDialog(Context context) {
        return new CustomProgressDialog(context);
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.tv_loading_msg)).setText(message);
    }
}
