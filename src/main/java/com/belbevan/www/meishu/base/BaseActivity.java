/*
 * Base activity that places each subclass layout inside a shared frame holding a title bar and a
 * load-state view. onCreate inflates the frame, wires the title clicks, inflates the subclass
 * DataBinding layout from getContentViewId into main_container, then calls setContentView,
 * initView and initData in that order. Subclasses switch between content and error through
 * showContentView and showErrorView, and when the failed view's listener fires the state goes to
 * LOADING and refreshPageData runs.
 */
package com.belbevan.www.meishu.base;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbevan.www.meishu.R;
import com.belbevan.www.meishu.interfaces.OnTitleAreaCliclkListener;
import com.belbevan.www.meishu.ui.activity.MainActivity;
import com.belbevan.www.meishu.utils.ViewUtils;
import com.belbevan.www.meishu.view.loadlayout.LoadLayout;
import com.belbevan.www.meishu.view.loadlayout.State;

/**
 * 带标题栏和加载状态的Activity：子类的DataBinding布局放进layout_base_activity的main_container里
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends ParentActivity {

    /**
     * Binding of the subclass layout; assigned in onCreate before initView and initData, so it is
     * null for anything that runs earlier.
     */
    public B mBinding;

    private LinearLayout llMainTitle;
    private TextView tvMainTitle;
    private TextView tvMainRight;
    private View lineDivider;
    private LoadLayout mLoadLayout;
    private OnTitleAreaCliclkListener onTitleAreaCliclkListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.layout_base_activity, null);
        llMainTitle = rootView.findViewById(R.id.ll_main_title);
        // isKitkat is inherited from ParentActivity; when it is set, the title bar is padded down
        // by the status bar height so its views sit below the status bar.
        if (isKitkat) {
            llMainTitle.setPadding(0, ViewUtils.getStatusBarHeights(this), 0, 0);
        }
        tvMainTitle = rootView.findViewById(R.id.tv_title_info);
        tvMainRight = rootView.findViewById(R.id.tv_right);
        lineDivider = rootView.findViewById(R.id.line_divider);
        mLoadLayout = rootView.findViewById(R.id.ll_base);
        // Shared by the back, right icon and right text views; it forwards to the listener only
        // when one has been set.
        View.OnClickListener titleAreaClick = v -> {
            if (onTitleAreaCliclkListener != null) {
                onTitleAreaCliclkListener.onTitleAreaClickListener(v);
            }
        };
        // Back finishes the activity first and then still passes the back view to the title
        // listener.
        rootView.findViewById(R.id.tv_back).setOnClickListener(v -> {
            finish();
            titleAreaClick.onClick(v);
        });
        rootView.findViewById(R.id.iv_right).setOnClickListener(titleAreaClick);
        tvMainRight.setOnClickListener(titleAreaClick);

        mBinding = DataBindingUtil.inflate(getLayoutInflater(), getContentViewId(), null, false);
        ((FrameLayout) rootView.findViewById(R.id.main_container)).addView(mBinding.getRoot(),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Starts in the success state so the subclass content shows until showErrorView is called.
        mLoadLayout.setLayoutState(State.SUCCESS);
        mLoadLayout.setLoadFailedListener(() -> {
            mLoadLayout.setLayoutState(State.LOADING);
            refreshPageData();
        });
        setContentView(rootView);
        // initView gets the root of the subclass layout, not the wrapping frame.
        initView(mBinding.getRoot());
        initData();
    }

    protected abstract int getContentViewId();

    protected abstract void initData();

    protected abstract void refreshPageData();

    @Override
    public void showContentView() {
        mLoadLayout.setLayoutState(State.SUCCESS);
    }

    @Override
    public void showErrorView() {
        mLoadLayout.setLayoutState(State.FAILED);
    }

    public void hidTitleView() {
        llMainTitle.setVisibility(View.GONE);
    }

    public void setMainTitle(String title) {
        tvMainTitle.setText(title);
    }

    public void showLineDivider() {
        lineDivider.setVisibility(View.VISIBLE);
    }

    public void setMainTitleRightContent(String content) {
        tvMainRight.setVisibility(View.VISIBLE);
        tvMainRight.setText(content);
    }

    public void setMainTitleRightColor(int color) {
        tvMainRight.setTextColor(color);
    }

    public void setMainTitleRightSize(int size) {
        tvMainRight.setTextSize(size);
    }

    public TextView getRightTv() {
        return tvMainRight;
    }

    public void setOnTitleAreaCliclkListener(OnTitleAreaCliclkListener onTitleAreaCliclkListener) {
        this.onTitleAreaCliclkListener = onTitleAreaCliclkListener;
    }

    /**
     * 登录后进入首页，并关掉登录相关的页面
     */
    public void toMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes every other activity in the task, so back from
        // MainActivity cannot return to the pages that led here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
