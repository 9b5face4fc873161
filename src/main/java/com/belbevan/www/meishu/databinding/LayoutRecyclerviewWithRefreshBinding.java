/*
 * Abstract binding for layout_recyclerview_with_refresh that exposes the layout's RecyclerView and
 * SwipeRefreshLayout as public final fields, set once through the protected constructor by the
 * concrete subclass. The static inflate overloads inflate the layout via DataBindingUtil, and the
 * bind overloads wrap a view already inflated from it. Each overload without a
 * DataBindingComponent supplies DataBindingUtil's default component and forwards to the overload
 * that takes one.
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

import com.belbevan.www.meishu.R;

public abstract class LayoutRecyclerviewWithRefreshBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass fills this with slot 0, the root view of the layout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    protected LayoutRecyclerviewWithRefreshBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static LayoutRecyclerviewWithRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRecyclerviewWithRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When root is non-null and attachToRoot is true, the inflated view is added to root; when
        // false, root only supplies layout parameters.
        return (LayoutRecyclerviewWithRefreshBinding)DataBindingUtil.<LayoutRecyclerviewWithRefreshBinding>inflate(inflater, R.layout.layout_recyclerview_with_refresh, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutRecyclerviewWithRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRecyclerviewWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and left unattached; the caller places getRoot() in a container.
        return (LayoutRecyclerviewWithRefreshBinding)DataBindingUtil.<LayoutRecyclerviewWithRefreshBinding>inflate(inflater, R.layout.layout_recyclerview_with_refresh, null, false, bindingComponent);
    }

    public static LayoutRecyclerviewWithRefreshBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutRecyclerviewWithRefreshBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id passed here selects which binding the lookup creates for the view.
        return (LayoutRecyclerviewWithRefreshBinding)bind(bindingComponent, view, R.layout.layout_recyclerview_with_refresh);
    }
}
