/*
 * Adds three state views of its own in the constructor and, when the state is set, flips
 * visibility between them and every other child. The constructor runs before the inflater adds the
 * XML children, so the content follows the state views in child order. A tap on the failed text
 * goes to the retry listener, if one is set.
 */
package com.belbevan.www.meishu.view.loadlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows one of the states in State over its XML children (the content): a spinner while
 * LOADING, the children on SUCCESS, a tap-to-retry text on FAILED, an empty text on NO_DATA.
 */
public class LoadLayout extends FrameLayout {

    /**
     * Starts at SUCCESS, which matches the initial visibility: the state views are GONE and the
     * content is left as inflated.
     */
    private int state = State.SUCCESS;
    private final View loadingView;
    private final View failedView;
    private final View emptyView;
    private LoadFailedRetryListener loadFailedListener;

    public LoadLayout(Context context) {
        this(context, null);
    }

    public LoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        failedView = stateText(context, "加载失败，点击重试");
        failedView.setOnClickListener(v -> {
            if (loadFailedListener != null) {
                loadFailedListener.onLoadFailed();
            }
        });
        emptyView = stateText(context, "暂无数据");
    }

    private TextView stateText(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setTextSize(14);
        tv.setGravity(Gravity.CENTER);
        tv.setVisibility(GONE);
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    public int getState() {
        return state;
    }

    public void setLayoutState(int state) {
        this.state = state;
        // Any child that is not one of the three state views counts as content, including views
        // added later.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == loadingView) {
                child.setVisibility(state == State.LOADING ? VISIBLE : GONE);
            } else if (child == failedView) {
                child.setVisibility(state == State.FAILED ? VISIBLE : GONE);
            } else if (child == emptyView) {
                child.setVisibility(state == State.NO_DATA ? VISIBLE : GONE);
            } else {
                // Content becomes INVISIBLE rather than GONE, so it keeps its place in the layout
                // while a state view covers the frame.
                child.setVisibility(state == State.SUCCESS ? VISIBLE : INVISIBLE);
            }
        }
    }

    public void setLoadFailedListener(LoadFailedRetryListener loadFailedListener) {
        this.loadFailedListener = loadFailedListener;
    }
}
