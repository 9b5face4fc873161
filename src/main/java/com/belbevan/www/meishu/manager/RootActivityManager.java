/*
 * Activity that picks its first fragment from the inherited tag_fragment string and gives
 * BackFragmentActivity the container id. Its view and content/error hooks do nothing.
 */
package com.belbevan.www.meishu.manager;

import android.os.Bundle;
import android.view.View;

import com.belbevan.www.meishu.R;
import com.belbevan.www.meishu.base.BackFragmentActivity;
import com.belbevan.www.meishu.base.BaseFragment;
import com.belbevan.www.meishu.ui.fragment.InfoFragment;

public class RootActivityManager extends BackFragmentActivity<Bundle>{
    @Override
    protected BaseFragment getFirstFragment() {
        // Calling equals on the literal tolerates a null tag_fragment. Any other tag yields null.
        if ("InfoFragment".equals(tag_fragment)) {
            return new InfoFragment();
        }
        return null;
    }

    @Override
    protected void initView(View v) {

    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fragment_container;
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showErrorView() {

    }
}
