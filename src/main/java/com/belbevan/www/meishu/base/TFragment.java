/*
 * Base fragment that gets its ToastHelper and ApiService from the application component of its
 * host activity. onAttach stores the host as a ParentActivity, and onCreate then injects through
 * that host's application. That order matters, because getComponent reads mActivity and would fail
 * if onAttach had not run yet.
 */
package com.belbevan.www.meishu.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.belbevan.www.meishu.app.data.api.service.ApiService;
import com.belbevan.www.meishu.di.ApplicationComponent;
import com.belbevan.www.meishu.di.HasComponent;
import com.belbevan.www.meishu.di.Injectable;
import com.belbevan.www.meishu.utils.ToastHelper;
import com.trello.rxlifecycle2.components.support.RxFragment;

import javax.inject.Inject;

public abstract class TFragment extends RxFragment implements HasComponent<ApplicationComponent>, Injectable {

    public ParentActivity mActivity;
    @Inject
    public ToastHelper toastHelper;
    @Inject
    public ApiService apiService;

    @Override
    public ApplicationComponent getComponent() {
        // Depends on mActivity being set, so calling this before onAttach dereferences null.
        return BaseApplication.from(mActivity).getComponent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectMembers();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity is not a ParentActivity.
        this.mActivity = (ParentActivity) activity;
    }


    protected ParentActivity getHoldingActivity() {
        return mActivity;
    }


    @Override
    public void injectMembers() {
        // Hands this fragment to the component, which assigns the @Inject fields declared above.
        getComponent().inject(this);
    }

}
