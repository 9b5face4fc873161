/*
 * Gives activities a common base: onCreate injects members from the application component, sets up
 * a transparent status bar, registers with EventBus and reads the isNeedPageClose extra. It keeps
 * the resumed instance in a static field, offers the same request helpers as BaseFragment with a
 * lazily built progress dialog, and navigates to activities directly or to fragments by tag
 * through RootActivityManager. A NotifyPageClose event naming this activity's simple class name
 * finishes it when the launching intent or the isNeedPageClose override asks for it.
 */
package com.belbevan.www.meishu.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.belbevan.www.meishu.R;
import com.belbevan.www.meishu.app.data.api.model.ResultListModel;
import com.belbevan.www.meishu.app.data.api.model.ResultModel;
import com.belbevan.www.meishu.app.data.api.model.event.NotifyPageClose;
import com.belbevan.www.meishu.app.data.api.service.ApiService;
import com.belbevan.www.meishu.di.ApplicationComponent;
import com.belbevan.www.meishu.di.HasComponent;
import com.belbevan.www.meishu.di.HttpListener;
import com.belbevan.www.meishu.di.Injectable;
import com.belbevan.www.meishu.manager.RootActivityManager;
import com.belbevan.www.meishu.model.UserManager;
import com.belbevan.www.meishu.ui.activity.me.CodeLoginActivity;
import com.belbevan.www.meishu.utils.RxUtils;
import com.belbevan.www.meishu.utils.ToastHelper;
import com.belbevan.www.meishu.view.CustomProgressDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class ParentActivity extends RxAppCompatActivity implements HasComponent<ApplicationComponent>, Injectable {

    @Inject
    public ApiService apiService;
    @Inject
    public ToastHelper toastHelper;
    @Inject
    ApiService userService;
    /**
     * Set in onResume and cleared in onPause, so it is null whenever no ParentActivity is resumed,
     * including the gap after one activity pauses and before the next resumes.
     */
    public static ParentActivity mActivity;
    /**
     * Static and never reset to false; set on KitKat and later in either branch of onCreate and
     * read by BaseFragment to pad its title bar.
     */
    public static boolean isKitkat;

    /**
     * Override to return false to skip the status-bar setup; isKitkat is set either way.
     */
    public boolean needStatusBarInit() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private boolean isNeedPageClose;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before initView, so apiService, toastHelper and the other injected fields
        // are ready when subclass setup code uses them.
        injectMembers();
        // fitsSystemWindows false makes content draw behind the transparent status bar, which is
        // why fragments add status-bar padding to their title bar.
        if (needStatusBarInit()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                isKitkat = true;
            }
            //不是所有的页面都需要状态栏
            ImmersionBar.with(this)
                    .statusBarDarkFont(initStatusBarTextDark(), 0.2f)
                    .statusBarColor(R.color.transparent)
                    .fitsSystemWindows(false)
                    .keyboardEnable(true)
                    .init();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                isKitkat = true;
            }
        }
        if (!(this instanceof BaseActivity)) {//不是BaseActivity ，因为Activity内已经被调用了一次
            initView(null);
        }
        if (isNeedEventBus()) {
            EventBus.getDefault().register(this);
        }

        // The extra is written by toFragment; without it the page closes on NotifyPageClose only
        // when isNeedPageClose() is overridden to return true.
        if (getIntent() != null) {
            isNeedPageClose = getIntent().getBooleanExtra("isNeedPageClose", false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //保存Activity当前的上下文环境
        mActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        //当前Activity不存在了，则清空容器内该对应的上下文
        mActivity = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isNeedEventBus()) {
            EventBus.getDefault().unregister(this);
        }

        // Called regardless of needStatusBarInit, to release the ImmersionBar state set up for
        // this activity.
        ImmersionBar.with(this).destroy();
    }

    /**
     * EventBus的配置
     */
    private boolean isNeedEventBus() {
        return true;
    }

    /**
     * 状态栏字体是否为深色
     */
    private boolean initStatusBarTextDark() {
        return true;
    }

    /**
     * Same flow as the fragment version, but bound to this activity's lifecycle, and its page
     * states go to the abstract showContentView and showErrorView that subclasses implement.
     */
    private <T> void doNetWorkReal(Observable<T> observable, boolean networkErrViewHiden,
                                   boolean isShowDialog, boolean isCancelable, boolean isTimeoutToast, HttpListener<T> listener) {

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

                    stopDialog();
                    showContentView();
                    if (listener != null)
                        listener.onComplete();
                }, throwable -> {
                    //错误
                    if (listener != null) {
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
     * e.g. doNetWorkNoDialog passes false, false, true, true: no dialog, error view shown, toast
     * on error.
     */
    public <T> void doNetWork(Observable<T> observable, HttpListener<T> listener) {
        doNetWorkReal(observable, false, true, true, true, listener);
    }

    public <T> void doNetWorkNoErrView(Observable<T> observable, HttpListener<T> listener) {
        doNetWorkReal(observable, true, true, true, true, listener);
    }

    protected <T> void doNetWorkNoErrViewNoErrToast(Observable<T> observable, HttpListener<T> listener) {
        doNetWorkReal(observable, true, true, true, false, listener);
    }

    protected <T> void doNetWorkNoCancel(Observable<T> observable, HttpListener<T> listener) {
        doNetWorkReal(observable, true, true, false, true, listener);
    }

    public <T> void doNetWorkNoDialog(Observable<T> observable, HttpListener<T> listener) {
        doNetWorkReal(observable, false, false, true, true, listener);
    }

    public <T> void doNetWorkNoDialogNoErrView(Observable<T> observable, HttpListener<T> listener) {
        doNetWorkReal(observable, true, false, true, true, listener);
    }

    protected <T> void doNetWorkNoDialogNoErrViewNoToast(Observable<T> observable, HttpListener<T> listener) {
        doNetWorkReal(observable, true, false, true, false, listener);
    }

    @Override
    public ApplicationComponent getComponent() {
        return BaseApplication.from(this).getComponent();
    }

    @Override
    public void injectMembers() {
        getComponent().inject(this);
    }

    /**
     * Created lazily with this activity as context and reused for every request it makes.
     */
    private CustomProgressDialog dialog;

    public void showDialog(String message, boolean isCancelable) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createDialog(this);
        }
        if (message != null && !message.equals("")) {
            dialog.setMessage(message);
        }
        dialog.setCancelable(isCancelable);
        dialog.show();
    }

    public void showDialog(boolean isCancelable) {
        if (dialog != null && !dialog.isShowing()) {
            showDialog("加载中...", isCancelable);
        } else {
            showDialog("加载中...", isCancelable);
        }
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            showDialog("加载中...", true);
        } else {
            showDialog("加载中...", true);
        }
    }

    public void showDialog(String message) {
        // While the dialog is showing, only its text changes and its cancelability is kept;
        // otherwise it opens cancelable with the message.
        if (dialog != null && dialog.isShowing()) {
            dialog.setMessage(message);
        } else {
            showDialog(message, true);
        }
    }


    public void stopDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Starts from the given context, which may differ from this activity, but isClose always
     * finishes this activity.
     */
    public void toActivity(Context context, Class aclass, Bundle bundle, boolean isClose) {
        Intent intent = new Intent(context, aclass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
        if (isClose) {
            finish();
        }
    }

    public void toFragment(String tag, boolean isNeedClose) {
        // The close flag travels under the same extra name that onCreate reads back into
        // isNeedPageClose, next to the fragment tag.
        Intent intent = new Intent(this, RootActivityManager.class);
        intent.putExtra("isNeedPageClose", isNeedClose);
        intent.putExtra("tag_fragment", tag);
        startActivity(intent);
    }

    public void toFragment(String tag) {
        // Same as toFragment(tag, false).
        Intent intent = new Intent(this, RootActivityManager.class);
        intent.putExtra("isNeedPageClose", false);
        intent.putExtra("tag_fragment", tag);
        startActivity(intent);
    }

    /**
     * In a BackFragmentActivity with isNeedClose, the fragment is added in place. Otherwise
     * RootActivityManager is started by tag with isNeedClose, and a fragment not derived from
     * BaseFragment is ignored.
     */
    public void toFragment(Fragment fragment, boolean isNeedClose) {
        if (this instanceof BackFragmentActivity && isNeedClose) {
            BackFragmentActivity activity = (BackFragmentActivity) this;
            activity.addFragment(fragment, true, true);
        } else {
            if (fragment instanceof BaseFragment) {
                // The tag is the fragment's simple class name, so the fragment instance itself and
                // any arguments set on it are not sent.
                toFragment(((BaseFragment) fragment).getFragmentTag(), isNeedClose);
            }
        }
    }

    public void toFragment(Fragment fragment) {
        // Defaults isNeedClose to true, so inside a BackFragmentActivity the fragment is added in
        // place.
        toFragment(fragment, true);
    }

    @Subscribe
    public void notifyPageClose(NotifyPageClose notifyPageClose) {
        if (notifyPageClose != null) {
            // Compared with the simple class name only, so activities sharing a simple name in
            // different packages are all matched by one event.
            if (notifyPageClose.getPageClass().equals(this.getClass().getSimpleName())) {
                // The intent flag decides first; the overridable isNeedPageClose() is only
                // consulted when the flag is false.
                if (isNeedPageClose) {
                    finish();
                } else {
                    if (isNeedPageClose()) {
                        finish();
                    }
                }
            }
        }
    }

    //需要被关闭的页面需要重写这个方法
    protected boolean isNeedPageClose() {
        return false;
    }

    /**
     * Called from onCreate with null for activities that are not BaseActivity.
     */
    protected abstract void initView(View rootView);

    //显示错误页面
    public abstract void showErrorView();

    public abstract void showContentView();


    public void toLogin() {
        startActivity(new Intent(this, CodeLoginActivity.class));
    }

    /**
     * Returns true when logged in; otherwise opens CodeLoginActivity and returns false, so callers
     * run the guarded action only on true.
     */
    public boolean doItAfterLogin() {
        if (UserManager.isLogin()) {
            return true;
        } else {
            toLogin();
            return false;
        }
    }
}
