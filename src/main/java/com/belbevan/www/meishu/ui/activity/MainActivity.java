/*
 * Hosts three tab fragments in a view pager and drives it from a radio group: checking a button
 * jumps to the matching page without animation. The fragment list is filled once in initData and
 * read by the inner adapter for both page count and items, so it must be filled before the adapter
 * is attached. The back key has to be pressed twice within one second to close the screen.
 */
package com.belbevan.www.meishu.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.belbevan.www.meishu.R;
import com.belbevan.www.meishu.base.BaseActivity;
import com.belbevan.www.meishu.databinding.ActivityMainBinding;
import com.belbevan.www.meishu.ui.fragment.home.HomeFragment;
import com.belbevan.www.meishu.ui.fragment.me.MeFragment;
import com.belbevan.www.meishu.ui.fragment.shangke.ShangkeFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Shared with MainAdapter; the order here fixes page indexes 0, 1 and 2, which the radio cases
     * below rely on.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initData() {
        fragments.add(new HomeFragment());
        fragments.add(new ShangkeFragment());
        fragments.add(new MeFragment());
        // The list is already filled here, because the adapter reports its size as the page count.
        mBinding.viewPager.setAdapter(new MainAdapter(getSupportFragmentManager()));
        // The limit equals the page count, 3, so no tab is torn down when switching between tabs.
        mBinding.viewPager.setOffscreenPageLimit(fragments.size());
        // The first tab is checked before the listener is attached, so this does not trigger a
        // page change.
        mBinding.rgGroup.check(R.id.rb_01);
        mBinding.rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_01:
                        mBinding.viewPager.setCurrentItem(0, false);
                        break;
                    case R.id.rb_02:
                        mBinding.viewPager.setCurrentItem(1, false);
                        break;
                    case R.id.rb_03:
                        mBinding.viewPager.setCurrentItem(2, false);
                        break;
                }
            }
        });
    }

    @Override
    protected void initView(View view) {
        hidTitleView();
        showContentView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void refreshPageData() {

    }

    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 until the first
     * press.
     */
    private long lastBackTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key repeats from holding back are ignored, so one long press cannot count as two.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            long time = System.currentTimeMillis();
            // For example, presses at 5000 and 5800 ms are 800 apart, not over 1000, so the second
            // press finishes; a press at 6200 after 5000 only shows the hint again.
            if (time - lastBackTime > 1000) {
                lastBackTime = time;
                toastHelper.show("再按一次退出程序");
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class MainAdapter extends FragmentStatePagerAdapter {
        public MainAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
