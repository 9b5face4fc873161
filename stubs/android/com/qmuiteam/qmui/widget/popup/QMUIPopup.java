// Stands in for QMUI com.qmuiteam.qmui.widget.popup.QMUIPopup: a PopupWindow that shows its content view at an anchor.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class QMUIPopup extends PopupWindow {
    // Directions: 0 above the anchor, any other value below it.
    private static final int DIRECTION_TOP = 0;
    private final Context context;
    private int direction;
    private int minMargin;

    public QMUIPopup(Context context, int direction) {
        super(context);
        this.context = context;
        this.direction = direction;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    // The styles the callers pass have no counterpart here; the window keeps the system animation.
    public void setAnimStyle(int animStyle) {
    }

    public void setPopupLeftRightMinMargin(int margin) {
        minMargin = margin;
    }

    public void setPreferredDirection(int preferredDirection) {
        direction = preferredDirection;
    }

    // Centred over the anchor, kept minMargin from the screen sides; flips when the preferred side lacks room.
    public void show(View anchor) {
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = content.getMeasuredWidth(), height = content.getMeasuredHeight();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = location[0] + (anchor.getWidth() - width) / 2;
        x = Math.max(minMargin, Math.min(x, screenWidth - minMargin - width));
        int above = location[1] - height, below = location[1] + anchor.getHeight();
        boolean top = direction == DIRECTION_TOP ? above >= 0 : below + height > screenHeight;
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, top ? above : below);
    }
}
