/*
 * Delays the first data load until the fragment is both visible to the user and past
 * onActivityCreated, then calls fetchData exactly once; later visibility changes and
 * refreshPageData do nothing here.
 */
package com.belbevan.www.meishu.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

/**
 * 带懒加载的
 */

public abstract class BaseFragmentWithLazy<B extends ViewDataBinding> extends BaseFragment<B>{

    private boolean isViewInitiated;
    private boolean isDataInitiated;

    public B mBinding;

    @Override
    protected void createBinding(ViewDataBinding b) {
        // The unchecked cast fills this class's own mBinding, which hides the field of the same
        // name in BaseFragment.
        mBinding= (B) b;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated=true;
        // A hint that arrived before this point is acted on now.
        setUserVisibleHint(getUserVisibleHint());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isDataInitiated blocks every later call, so hiding and showing the page again does not
        // fetch twice.
        if(isVisibleToUser&&isViewInitiated&&!isDataInitiated){
            fetchData();
            isDataInitiated=true;
        }
    }

    public abstract void fetchData();

    @Override
    protected void refreshPageData() {

    }
}
