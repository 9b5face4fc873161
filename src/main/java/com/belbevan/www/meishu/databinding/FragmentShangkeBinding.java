/*
 * Abstract binding for the fragment_shangke layout that holds its title LinearLayout, a TextView,
 * a RecyclerView and the SwipeRefreshLayout as public final fields, set once by the protected
 * constructor. Callers get an instance from the static inflate overloads, which inflate the layout
 * through DataBindingUtil. They can also use bind, which wraps a view already inflated from that
 * layout. Each short overload fills in DataBindingUtil's default component and calls the longer
 * one.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbevan.www.meishu.R;

public abstract class FragmentShangkeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llMainTitle;

    @NonNull
    public final TextView myClass;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    protected FragmentShangkeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llMainTitle, TextView myClass, RecyclerView recyclerView,
        SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMainTitle = llMainTitle;
        this.myClass = myClass;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static FragmentShangkeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShangkeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot false still lets root generate the LayoutParams for
        // the inflated view without adding it.
        return (FragmentShangkeBinding)DataBindingUtil.<FragmentShangkeBinding>inflate(inflater, R.layout.fragment_shangke, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShangkeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShangkeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the caller must attach the returned root view itself, for example
        // by returning it from onCreateView.
        return (FragmentShangkeBinding)DataBindingUtil.<FragmentShangkeBinding>inflate(inflater, R.layout.fragment_shangke, null, false, bindingComponent);
    }

    public static FragmentShangkeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShangkeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from fragment_shangke; the layout id tells the binding lookup which
        // binding class to build for it.
        return (FragmentShangkeBinding)bind(bindingComponent, view, R.layout.fragment_shangke);
    }
}
