/*
 * Gives typed access to the views of the fragment_home layout. The inflate overloads build a new
 * view tree through DataBindingUtil, and the bind overloads wrap a tree that already exists.
 * Either way the concrete subclass finds each view and passes it to the protected constructor,
 * which stores it in a final field. Overloads without a DataBindingComponent use the process-wide
 * default component instead.
 */
package com.belbevan.www.meishu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbevan.www.meishu.R;
import com.belbevan.www.meishu.view.NoScrollViewPager;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Each view field is set once in the constructor and never reassigned, so a reference stays
     * valid for as long as the binding lives.
     */
    @NonNull
    public final ImageView ivNotice;

    @NonNull
    public final HorizontalScrollView llScrollview;

    @NonNull
    public final LinearLayout llTabContainer;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final TextView tvSearch;

    /**
     * Declared as the app's NoScrollViewPager rather than the support ViewPager, so callers can
     * use its own methods without a cast.
     */
    @NonNull
    public final NoScrollViewPager viewPager;

    protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView ivNotice, HorizontalScrollView llScrollview, LinearLayout llTabContainer, TextView tvRank,
        TextView tvSearch, NoScrollViewPager viewPager) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0,
        // so nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNotice = ivNotice;
        this.llScrollview = llScrollview;
        this.llTabContainer = llTabContainer;
        this.tvRank = tvRank;
        this.tvSearch = tvSearch;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // getDefaultComponent can return null when no default has been set, and the four-argument
        // overload accepts that.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeBinding)DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the new root gets no parent layout params and is not
        // attached; the caller must add it to a container itself.
        return (FragmentHomeBinding)DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, null, false, bindingComponent);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a fragment_home tree, because the layout id and the view's
        // tag decide which binding is built for it.
        return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
    }
}
