/*
 * Shows a simple page whose text comes from a title argument, with a fixed placeholder when no
 * arguments are set; newInstance puts the title into the Bundle that initView reads back.
 */
package com.belbevan.www.meishu.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.belbevan.www.meishu.R;
import com.belbevan.www.meishu.base.BaseFragment;
import com.belbevan.www.meishu.databinding.FragmentInfoBinding;

public class InfoFragment extends BaseFragment<FragmentInfoBinding> {
    public static final String TAG = "InfoFragment";

    public static InfoFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        setMainTitle("这是一个新页面");
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        showContentView();
        // A fragment created without newInstance has no arguments, so it shows the placeholder
        // text instead.
        if (getArguments() != null) {
            mBinding.tvShow.setText(getArguments().getString("title"));
        } else {
            mBinding.tvShow.setText("这是一个新页面");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_info;
    }

    @Override
    protected void refreshPageData() {

    }
}
