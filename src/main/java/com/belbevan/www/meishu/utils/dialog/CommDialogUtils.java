/*
 * Builds two-button confirm dialogs on top of CommDialog, a title-less dialog with a transparent
 * window so that the layout draws its own frame. The view factory only sets the content. The text
 * factory inflates dialog_comm, fills its four text views and wires both buttons to the dialog it
 * returns. Showing is left to the caller, through show() or showWithScreenWidth().
 */
package com.belbevan.www.meishu.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belbevan.www.meishu.R;

/**
 * Builds dialogs with their content set; the caller shows them.
 */
public class CommDialogUtils {

    public static CommDialog showCommDialog(Context context, View view) {
        CommDialog dialog = new CommDialog(context);
        dialog.setContentView(view);
        return dialog;
    }

    public static CommDialog showCommDialog(Context context, String title, String content) {
        // Uses the cancel and confirm labels as the default button texts.
        return showCommDialog(context, title, content, "取消", "确定");
    }

    /**
     * Either button closes the dialog; the positive one then calls the OnPositiveClickListener.
     */
    public static CommDialog showCommDialog(Context context, String title, String content, String negative, String positive) {
        View view = View.inflate(context, R.layout.dialog_comm, null);
        // The dialog is created before the clicks are wired, so that the lambdas below can close
        // it.
        CommDialog dialog = showCommDialog(context, view);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_dialog_content)).setText(content);
        TextView tvNegative = view.findViewById(R.id.tv_dialog_negative);
        TextView tvPositive = view.findViewById(R.id.tv_dialog_positive);
        tvNegative.setText(negative);
        tvPositive.setText(positive);
        tvNegative.setOnClickListener(v -> dialog.dismiss());
        tvPositive.setOnClickListener(v -> {
            dialog.dismiss();
            // The listener is read when the button is clicked, not when it is wired, so it may be
            // set after this method returns. Without a listener, the positive button only closes
            // the dialog.
            if (dialog.listener != null) {
                dialog.listener.onPositiveClickListener(v);
            }
        });
        return dialog;
    }

    public static class CommDialog extends Dialog {

        private OnPositiveClickListener listener;

        public CommDialog(Context context) {
            super(context);
            // requestWindowFeature has to run before any content is added. Calling it in the
            // constructor puts it ahead of the setContentView that showCommDialog performs.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        public void setPosition(int gravity) {
            getWindow().setGravity(gravity);
        }

        /**
         * Shows the dialog as wide as the screen.
         */
        public void showWithScreenWidth() {
            // The width is changed only after show(). setAttributes is what applies the changed
            // attributes to the window.
            show();
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(attributes);
        }

        public void setOnClickListener(OnPositiveClickListener listener) {
            this.listener = listener;
        }

        public interface OnPositiveClickListener {
            void onPositiveClickListener(View view);
        }
    }
}
