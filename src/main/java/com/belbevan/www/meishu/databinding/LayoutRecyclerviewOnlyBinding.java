/*
 * Abstract binding for layout_recyclerview_only that exposes no named view fields. Its static
 * inflate overloads inflate that layout with DataBindingUtil, optionally into a parent, and its
 * bind overloads wrap a view already inflated from it. Each overload lacking a
 * DataBindingComponent passes the default one and forwards to the full form, so every path ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.layout_recyclerview_only.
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

import com.belbevan.www.meishu.R;

public abstract class LayoutRecyclerviewOnlyBinding extends ViewDataBinding {
    /**
     * The subclass calls this with a local field count of 0.
     */
    protected LayoutRecyclerviewOnlyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutRecyclerviewOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRecyclerviewOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true and a non-null root, the inflated view is added to root as its
        // last child.
        return (LayoutRecyclerviewOnlyBinding)DataBindingUtil.<LayoutRecyclerviewOnlyBinding>inflate(inflater, R.layout.layout_recyclerview_only, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutRecyclerviewOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRecyclerviewOnlyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return (LayoutRecyclerviewOnlyBinding)DataBindingUtil.<LayoutRecyclerviewOnlyBinding>inflate(inflater, R.layout.layout_recyclerview_only, null, false, bindingComponent);
    }

    public static LayoutRecyclerviewOnlyBinding bind(@NonNull View view) {
        // Uses the default component, null unless one was set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutRecyclerviewOnlyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutRecyclerviewOnlyBinding)bind(bindingComponent, view, R.layout.layout_recyclerview_only);
    }
}
