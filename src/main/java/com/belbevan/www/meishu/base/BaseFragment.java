/*
 * Builds a shared page shell for fragments: onCreateView inflates a base layout holding a title
 * bar and a LoadLayout, then inflates the subclass's data-binding layout into its container and
 * calls initView, initData and initEvent in that order. The LoadLayout starts in LOADING and moves
 * to SUCCESS or FAILED as requests pass through doNetWorkReal, whose public variants differ only
 * in flags for the progress dialog, cancelability, error view and error toast. A FAILED page is
 * reloaded through refreshPageData, either from the LoadLayout's failed callback or from an
 * EventBus NotifyNetStateChange event. Title-bar views are looked up once and exposed through
 * getters and setters, and the back button closes the fragment or the whole activity.
 */
package com.belbevan.www.meishu.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belbevan.www.meishu.R;
import com.belbevan.www.meishu.app.data.api.model.ResultListModel;
import com.belbevan.www.meishu.app.data.api.model.ResultModel;
import com.belbevan.www.meishu.app.data.api.model.event.NotifyNetStateChange;
import com.belbevan.www.meishu.di.HttpListener;
import com.belbevan.www.meishu.interfaces.OnTitleAreaCliclkListener;
import com.belbevan.www.meishu.utils.RxUtils;
import com.belbevan.www.meishu.utils.ViewUtils;
import com.belbevan.www.meishu.view.CustomProgressDialog;
import com.belbevan.www.meishu.view.loadlayout.LoadLayout;
import com.belbevan.www.meishu.view.loadlayout.State;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * B is the generated binding type of the layout returned by getContentViewId; subclasses get the
 * instance through createBinding or read mBinding.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends TFragment {

    /**
     * Reloads the page's data; called from the failed layout's retry, from notifyNetState when the
     * network returns while the page shows FAILED, and on each resume after the first when
     * autoRefresh returns true.
     */
    protected abstract void refreshPageData();

    /**
     * Lets onResume skip the first resume, which comes right after the view was built, so only
     * later returns to the page call refreshPageData.
     */
    private boolean isFirstIn = true;

    /**
     * Used by ParentActivity.toFragment as the tag sent to RootActivityManager; it is the runtime
     * class's simple name, so every instance of one class yields the same tag.
     */
    public String getFragmentTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events are received for the whole life of the
        // fragment, not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only a true state on a page currently in FAILED triggers a reload; pages in LOADING or
     * SUCCESS ignore the event, so one broadcast does not refetch every open fragment.
     */
    @Subscribe
    public void notifyNetState(NotifyNetStateChange netStateChange) {
        // 3: 错误页面, 1: 加载中
        if (netStateChange.isState() && mLoadLayout.getState() == State.FAILED) {
            // Switching to LOADING before the refresh means a second event arriving during the
            // reload fails the FAILED check and starts no extra request.
            mLoadLayout.setLayoutState(State.LOADING);
            refreshPageData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With the default autoRefresh of false, resuming never reloads; a subclass returning true
        // reloads on every return except the first.
        if (autoRefresh()) {
            if (isFirstIn) {
                isFirstIn = false;
            } else {
                refreshPageData();
            }
        }
    }

    public boolean autoRefresh() {
        return false;
    }

    private View rootView;
    public boolean isKitkat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the base layout's root are not applied
        // here; the framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.layout_base_activity, null);
        titleViewArea = rootView.findViewById(R.id.ll_main_title);
        // Casts the host to ParentActivity; isKitkat there is static and set in its onCreate, and
        // the title bar is pushed down by the status-bar height because ParentActivity draws
        // content behind a transparent status bar.
        if (((ParentActivity) getActivity()).isKitkat) {
            isKitkat = true;
            titleViewArea.setPadding(0, ViewUtils.getStatusBarHeights(mActivity),
                    0, 0);
        }
        // Consuming every touch on the root keeps taps from reaching a fragment stacked underneath
        // this one.
        rootView.setOnTouchListener((v, event) -> true);//拦截所有事件，防止fragment叠加时，下一层fragment接受到事件
        // Header views are found before initContentView, so subclass code in initView can call
        // setMainTitle and the other title setters without hitting null fields.
        initHeadView(rootView);
        initContentView(rootView, container, savedInstanceState);
        // initData runs after initView, so views are bound before any loading starts; initEvent
        // runs last.
        initData();
        initEvent();
        return rootView;
    }

    private View titleViewArea;

    public View getTitleViewArea() {
        return titleViewArea;
    }

    public TextView getTvMainRight() {
        return tvMainRight;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A request cut off with the view never reaches stopDialog.
        stopDialog();
    }

    /**
     * Must return a non-zero id of a layout set up for data binding; zero or a plain layout makes
     * initContentView throw.
     */
    protected abstract int getContentViewId();

    /**
     * Hook that receives the binding right after inflation, before it is attached and before
     * initView; mBinding is already set when it is called.
     */
    protected void createBinding(B b){ }

    /**
     * BaseFragmentWithLazy declares its own mBinding that hides this field, which is why it fills
     * it from createBinding.
     */
    public B mBinding;

    private void initContentView(View parentView, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout mContainer = (FrameLayout) parentView.findViewById(R.id.main_container);
        mLoadLayout = (LoadLayout) parentView.findViewById(R.id.ll_base);
        // Every page starts in LOADING; the content stays hidden until showContentView is called,
        // which doNetWork does after a response arrives.
        mLoadLayout.setLayoutState(State.LOADING);

        llMainTitle = (LinearLayout) parentView.findViewById(R.id.ll_main_title);
        lineDivider = parentView.findViewById(R.id.line_divider);

        if (getContentViewId() == 0) {
            throw new RuntimeException("请设置布局文件");
        }
        // Inflated without a parent and not attached, so the root is added to the container by
        // hand below; DataBindingUtil returns null for a layout without binding support, which the
        // next check turns into an exception.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), getContentViewId(), null, false);
        if (mBinding == null) {
            throw new RuntimeException("布局文件需要支持DataBinding");
        }
        createBinding(mBinding);
        // The RelativeLayout params are converted by the FrameLayout on addView; only the
        // MATCH_PARENT width and height matter, so the content fills the container.
        mContainer.addView(mBinding.getRoot(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        initView(mBinding.getRoot(), savedInstanceState);
        // Retry from the failed state shows LOADING and calls refreshPageData; the subclass's
        // reload must end in showContentView or showErrorView, which doNetWork does itself, or the
        // page stays in LOADING.
        mLoadLayout.setLoadFailedListener(() ->{
            showProgressView();
            refreshPageData();
        });
    }

    /**
     * 封装findViewById,调用者不用调用view.findViewById
     */
    protected View findView(int id) {
        // Returns null before onCreateView; the search covers the whole shell, including the title
        // bar and the binding root beneath the container.
        if (rootView != null) {
            return rootView.findViewById(id);
        }
        return null;
    }


    private View lineDivider;

    public void hidLineDivider() {
        // lineDivider is only assigned in onCreateView, so these two methods need the view to
        // exist; an INVISIBLE divider is left as it is by both.
        if (lineDivider.getVisibility() == View.VISIBLE) {
            lineDivider.setVisibility(View.GONE);
        }
    }

    public void showLineDivider() {
        if (lineDivider.getVisibility() == View.GONE) {
            lineDivider.setVisibility(View.VISIBLE);
        }
    }

    public View getHeadView() {
        return llMainTitle;
    }

    public void showContentView() {
        mLoadLayout.setLayoutState(State.SUCCESS);
    }

    public void showProgressView() {
        mLoadLayout.setLayoutState(State.LOADING);
    }

    public void hidTitleView() {
        if (llMainTitle != null) {
            llMainTitle.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏左边返回
     */
    public void hidBackTv() {
        if (tvMainBack != null && tvMainBack.getVisibility() == View.VISIBLE) {
            tvMainBack.setVisibility(View.GONE);
        }
    }

    public void showErrorView() {
        mLoadLayout.setLayoutState(State.FAILED);
    }

    protected abstract void initData();

    protected abstract void initView(View v, Bundle savedInstanceState);

    private TextView tvMainTitle;
    private TextView tvMainBack;
    private TextView tvMainRight;
    private LinearLayout llMainTitle;
    private LoadLayout mLoadLayout;
    private ImageView ivMainRight;

    /**
     * Cleared by removeLeftListener so the back button no longer closes anything; the title-area
     * listener is still told of each click.
     */
    private boolean leftBtnClickable = true;

    public void removeLeftListener() {
        leftBtnClickable = false;
    }

    /**
     * One listener serves the back button, the right image and the right text; it receives the
     * clicked view to tell them apart.
     */
    private OnTitleAreaCliclkListener onTitleAreaCliclkListener;

    private void initHeadView(View v) {
        if (v != null) {
            tvMainTitle = (TextView) v.findViewById(R.id.tv_title_info);
            tvMainBack = (TextView) v.findViewById(R.id.tv_back);
            ivMainRight = (ImageView) v.findViewById(R.id.iv_right);
            tvMainRight = (TextView) v.findViewById(R.id.tv_right);
            //设置返回键返回上一个Fragment,并设置监听
            tvMainBack.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Closing happens first and the title-area listener is called afterwards, so
                    // it runs while the fragment is already being removed or the activity is
                    // finishing.
                    if (leftBtnClickable) {
                        // Inside a BackFragmentActivity the host's removeFragment is used; any
                        // other host activity is finished outright.
                        if (getActivity() instanceof BackFragmentActivity) {
                            ((BackFragmentActivity) getActivity()).removeFragment();
                        } else {
                            getActivity().finish();
                        }
                    }

                    if (onTitleAreaCliclkListener != null) {
                        onTitleAreaCliclkListener.onTitleAreaClickListener(v);
                    }
                }
            });
            //设置标题后面的按钮监听
            ivMainRight.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onTitleAreaCliclkListener != null) {
                        onTitleAreaCliclkListener.onTitleAreaClickListener(v);
                    }
                }
            });
            //设置标题后面的按钮监听
            tvMainRight.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onTitleAreaCliclkListener != null) {
                        onTitleAreaCliclkListener.onTitleAreaClickListener(v);
                    }
                }
            });
        }

    }

    /**
     * Runs one request with the given flags. The stream is bound to the fragment lifecycle with
     * bindToLifecycle and put on the schedulers from RxUtils. For each emitted item, a ResultModel
     * or ResultListModel whose isSuccess is false goes to onFail and its message is toasted; a
     * successful one, or any other type, goes to onData. On an error, onError and onComplete run,
     * FAILED is shown unless networkErrViewHiden is true, and the fixed toast appears for any
     * throwable when isTimeoutToast is true.
     */
    private <T> void doNetWorkReal(Observable<T> observable, boolean networkErrViewHiden,
                                   boolean isShowDialog, boolean isCancelable, boolean isTimeoutToast, HttpListener<T> listener) {

        // The dialog opens before subscribing and is closed on both the success and the error
        // path.
        if (isShowDialog)
            showDialog(isCancelable);

        observable
                .compose(this.bindToLifecycle())
                .compose(RxUtils.applySchedulers())
                .subscribe(res -> {
                    //成功
                    if (res instanceof ResultModel) {
                        ResultModel result = (ResultModel) res;
                        if (!result.isSuccess()) {
                            if (listener != null)
                                listener.onFail(res);
                            toastHelper.show(result.getMessage());
                        } else {
                            if (listener != null)
                                listener.onData(res);
                        }
                    } else if (res instanceof ResultListModel) {
                        ResultListModel resultList = (ResultListModel) res;
                        if (!resultList.isSuccess()) {
                            if (listener != null)
                                listener.onFail(res);
                            toastHelper.show(resultList.getMsg());
                        } else {
                            if (listener != null)
                                listener.onData(res);
                        }
                    } else {
                        if (listener != null)
                            listener.onData(res);
                    }

                    // Runs after onFail as well, so a response that reports failure still closes
                    // the dialog and moves the page to SUCCESS, not to the error view.
                    stopDialog();
                    showContentView();
                    if (listener != null)
                        listener.onComplete();
                }, throwable -> {
                    //错误
                    if (listener != null) {
                        // onError and onComplete are only called when a listener was given; the
                        // dialog and error view are handled regardless.
                        listener.onError(throwable);
                        listener.onComplete();
                    }

                    if (!networkErrViewHiden) {
                        //显示网络错误页面，如果networkErrViewHiden为true将不会显示网络错误页面
                        showErrorView();
                    }

                    if (isTimeoutToast) {
                        //弹出错误提醒
                        toastHelper.show("请求超时，请稍后再试");
                    }
                    stopDialog();
                });
    }

    /**
     * Flags passed in order are networkErrViewHiden, isShowDialog, isCancelable, isTimeoutToast;
     * here false, true, true, true gives a cancelable dialog, the error view and the toast.
     * doNetWorkNoCancel passes true first, so it also hides the error view.
     */
    protected <T> void doNetWork(Observable<T> observable, HttpListener<T> listener) {
        doNetWorkReal(observable, false, true, true, true, listener);
    }


    protected <T> void doNetWorkNoErrView(Observable<T> observable, HttpListener<T> listener) {
        doNetWorkReal(observable, true, true, true, true, listener);
    }

    protected <T> void doNetWorkNoCancel(Observable<T> observable, HttpListener<T> listener) {
        doNetWorkReal(observable, true, true, false, true, listener);
    }

    protected <T> void doNetWorkNoDialog(Observable<T> observable, HttpListener<T> listener) {
        doNetWorkReal(observable, false, false, true, true, listener);
    }

    public <T> void doNetWorkNoDialogNoErrView(Observable<T> observable, HttpListener<T> listener) {
        doNetWorkReal(observable, true, false, true, true, listener);
    }

    public <T> void doNetWorkNoDialogNoErrViewNoErrToast(Observable<T> observable, HttpListener<T> listener) {
        doNetWorkReal(observable, true, false, true, false, listener);
    }


    /**
     * Created lazily on first show from mActivity and reused for every later request of this
     * fragment.
     */
    private CustomProgressDialog dialog;

    public void showDialog(String message, boolean isCancelable) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createDialog(mActivity);
        }

        // A null or empty message keeps whatever text the dialog showed before.
        if (message != null && !message.equals("")) {
            dialog.setMessage(message);
        }
        dialog.setCancelable(isCancelable);
        dialog.show();
    }


    public void showDialog(String message) {
        showDialog(message, true);
    }

    /**
     * Always shows the dialog with the default loading text, replacing any earlier message.
     */
    public void showDialog(boolean isCancelable) {
        if (dialog != null && !dialog.isShowing()) {
            showDialog("加载中...", isCancelable);
        } else {
            showDialog("加载中...", isCancelable);
        }
    }

    public void showDialog() {
        showDialog("加载中...", true);
    }

    public void stopDialog() {
        // Does nothing when no dialog was ever created or it is already hidden, so the success
        // path, the error path and onDestroyView may each call it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    public TextView getMainTitle() {
        return tvMainTitle;
    }

    public TextView getLeftBackView() {
        return tvMainBack;
    }

    public TextView getRightTv() {
        return tvMainRight;
    }

    public ImageView getRightIv() {
        return ivMainRight;
    }


    public void setOnTitleAreaCliclkListener(OnTitleAreaCliclkListener onTitleAreaCliclkListener) {
        this.onTitleAreaCliclkListener = onTitleAreaCliclkListener;
    }


    protected void setMainTitle(String title) {
        // A null or empty title is ignored and the current text stays.
        if (!TextUtils.isEmpty(title))
            tvMainTitle.setText(title);
    }

    protected void setMainTitleColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; only
        // empty or null values are skipped before parsing.
        if (!TextUtils.isEmpty(color))
            setMainTitleColor(Color.parseColor(color));
    }

    protected void setMainTitleColor(int color) {
        tvMainTitle.setTextColor(color);
    }

    protected void setMainTitleRightColor(int color) {
        tvMainRight.setTextColor(color);
    }

    protected void setMainTitleRightColor(String color) {
        if (!TextUtils.isEmpty(color))
            setMainTitleRightColor(Color.parseColor(color));

    }

    protected void setMainTitleRightSize(int size) {
        // TextView.setTextSize with one argument reads the value in sp, so 14 means 14sp.
        tvMainRight.setTextSize(size);
    }

    protected void setMainTitleRightContent(String content) {
        // Shows the right text only for non-empty content; an empty value neither hides nor clears
        // it.
        if (!TextUtils.isEmpty(content)) {
            if (tvMainRight.getVisibility() == View.GONE) {
                tvMainRight.setVisibility(View.VISIBLE);
            }
            tvMainRight.setText(content);
        }
    }

    /**
     * 设置标题右边ImageView
     *
     * @param resId 资原Id
     */
    protected void setMainRightIvRes(int resId) {
        // Only GONE is turned into VISIBLE; an icon set INVISIBLE stays invisible while its image
        // changes.
        if (ivMainRight.getVisibility() == View.GONE)
            ivMainRight.setVisibility(View.VISIBLE);
        ivMainRight.setImageResource(resId);
    }

    /**
     * Called last in onCreateView, after initData; override to attach listeners.
     */
    protected void initEvent() {

    }

}
