/*
 * Shows an inflated copy layout in a QMUI popup next to an anchor view, optionally tinting the
 * anchor's background while it is open. Callers configure it through the chained setters and then
 * call showGuide. The content view is inflated once in the constructor, but show builds a new
 * popup around it on every call. Tapping the content dismisses the popup before forwarding the
 * click. Dismissal restores the anchor background and then notifies the dismiss listener.
 */
package com.belbevan.www.meishu.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.belbevan.www.meishu.R;

public class CopyPop {
    private Context mContext;
    private View mContentView;
    private boolean mChangeBg;
    private int mShadowColor;
    private String mContent;

    /**
     * Holds the anchor's background from before the tint so that onDismiss can put it back; it is
     * only assigned when mChangeBg is true.
     */
    private Drawable mBackground;
    private DismissListener dismissListener;
    private OnPopClickListener onPopClickListener;

    public CopyPop(Context context, String content) {
        mContext = context;
        mContent = content;
        initView();
    }
    public CopyPop(Context context) {
        mContext = context;
        initView();
    }
    public CopyPop isChangeBackground(boolean isChangeBg) {
        mChangeBg = isChangeBg;
        return this;
    }
    public CopyPop setShadowColor(int shadowColor) {
        mShadowColor = shadowColor;
        return this;
    }
    public CopyPop setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }
    public CopyPop setOnPopClickListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
        return this;
    }

    private void initView() {
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.widget_layout_copy, null);
        // Returning true consumes the back key when it reaches the content view; every other key
        // returns false and passes on.
        mContentView.setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) { // 监听返回键
                    return true;
                }
                return false;
            }
        });
    }

    public void showGuide(View anchorView) {
        show(anchorView);
    }

    private void show(final View view) {
        if (mChangeBg) {
            mBackground = view.getBackground();
            // A shadow color of 0, the value when setShadowColor was never called, selects the
            // fixed grey instead.
            if (mShadowColor == 0)
                view.setBackgroundColor(Color.parseColor("#c9c9c9"));
            else
                view.setBackgroundColor(mShadowColor);
        }
        final QMUIPopup popup = new QMUIPopup(new ContextThemeWrapper(mContext, R.style.guide_popup), 1);
        popup.setContentView(mContentView);
        popup.setAnimStyle(3);
        popup.setPopupLeftRightMinMargin(5);
        popup.setPreferredDirection(0);
        // The click listener is reattached on each show so that it captures this call's popup;
        // dismiss runs before the callback fires.
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                if (onPopClickListener != null)
                    onPopClickListener.clickListener(v);
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Puts back the background saved in show, or sets null when the anchor had none,
                // so the grey tint never stays behind.
                if (mChangeBg) {
                    if (mBackground != null)
                        view.setBackground(mBackground);
                    else
                        view.setBackground(null);
                }
                if (dismissListener != null)
                    dismissListener.onDismiss(popup);
            }
        });
        popup.show(view);
    }

    public interface DismissListener {
        void onDismiss(QMUIPopup popup);
    }
    public interface OnPopClickListener {
        void clickListener(View view);
    }
}
