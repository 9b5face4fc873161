/*
 * Activity that runs a stack of fragments in one container: onCreate shows getFirstFragment's
 * fragment, addFragment swaps the container content and can record a back-stack entry, and back
 * presses pop entries until one is left, then finish.
 */
package com.belbevan.www.meishu.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.belbevan.www.meishu.R;

/**
 * 装载Fragment的Activity：第一个Fragment由getFirstFragment给出，返回时逐个移除
 */
public abstract class BackFragmentActivity<T> extends ParentActivity {

    protected String tag_fragment;

    protected abstract BaseFragment getFirstFragment();

    protected abstract int getFragmentContentId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        tag_fragment = getIntent().getStringExtra("tag_fragment");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_back_fragment);
        // Skipped on recreation because the fragment manager restores the earlier fragments;
        // adding again would stack a duplicate.
        if (savedInstanceState == null) {
            BaseFragment firstFragment = getFirstFragment();
            if (firstFragment != null) {
                addFragment(firstFragment, true, true);
            }
        }
    }

    public void addFragment(Fragment fragment, boolean addToBackStack, boolean animate) {
        // Tag and back-stack name are both the fragment's simple class name.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(getFragmentContentId(), fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commitAllowingStateLoss();
    }

    public void removeFragment() {
        // Popping the last entry would leave the container empty, so the activity finishes
        // instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        removeFragment();
    }
}
