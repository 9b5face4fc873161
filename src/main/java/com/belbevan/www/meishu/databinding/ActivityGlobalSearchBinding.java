/*
 * Typed holder for the seven views of the activity_global_search layout: an EditText, an
 * ImageView, a LinearLayout, a RecyclerView, a SwipeRefreshLayout and two TextViews, each set once
 * by the constructor. The static inflate overloads inflate that layout through DataBindingUtil and
 * cast to this type, bind wraps an already inflated view, and any overload without a component
 * argument passes DataBindingUtil's default component.
 */
package com.belbevan.www.meishu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbevan.www.meishu.R;

public abstract class ActivityGlobalSearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText edSearch;

    @NonNull
    public final ImageView ivClear;

    /**
     * This layout's own llMainTitle, separate from the title row that BaseActivity wraps around
     * subclass layouts.
     */
    @NonNull
    public final LinearLayout llMainTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvSearch;

    /**
     * Protected, so only a subclass builds it; parameters arrive in name order, independent of the
     * slot order the subclass maps them from.
     */
    protected ActivityGlobalSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        EditText edSearch, ImageView ivClear, LinearLayout llMainTitle, RecyclerView recyclerView,
        SwipeRefreshLayout swipeRefresh, TextView tvBack, TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edSearch = edSearch;
        this.ivClear = ivClear;
        this.llMainTitle = llMainTitle;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tvBack = tvBack;
        this.tvSearch = tvSearch;
    }

    @NonNull
    public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot true adds the inflated layout to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGlobalSearchBinding)DataBindingUtil.<ActivityGlobalSearchBinding>inflate(inflater, R.layout.activity_global_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the returned root is attached to nothing.
        return (ActivityGlobalSearchBinding)DataBindingUtil.<ActivityGlobalSearchBinding>inflate(inflater, R.layout.activity_global_search, null, false, bindingComponent);
    }

    public static ActivityGlobalSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGlobalSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of an activity_global_search layout for the cast to this type to
        // hold.
        return (ActivityGlobalSearchBinding)bind(bindingComponent, view, R.layout.activity_global_search);
    }
}
