/*
 * Shows the guide layout and clears the first-launch flag in Hawk storage; the content and error
 * view hooks do nothing.
 */
package com.belbevan.www.meishu.ui.activity;

import android.view.View;
import android.widget.Button;

import com.orhanobut.hawk.Hawk;
import com.belbevan.www.meishu.R;
import com.belbevan.www.meishu.base.ParentActivity;

public class GuideActivity extends ParentActivity {
    Button btnGo;

    @Override
    protected void initView(View view) {
        setContentView(R.layout.activity_guide);
        initData();
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showErrorView() {

    }

    public void initData() {
        // The flag is written as soon as the view is set up, not when the user leaves the guide.
        Hawk.put("IS_FIRST_START_IN", false);
    }
}
