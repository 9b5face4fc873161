/*
 * Gives the activity_share layout a binding type that has no view fields, plus static factories to
 * inflate or bind it. Each factory without a DataBindingComponent argument forwards the default
 * component. Every path ends in DataBindingUtil.inflate or the base bind with
 * R.layout.activity_share.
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

public abstract class ActivityShareBinding extends ViewDataBinding {
    /**
     * Only forwards to the base class. With no fields to fill, the subclass passes just the root
     * and a local field count.
     */
    protected ActivityShareBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root as its child.
        return (ActivityShareBinding)DataBindingUtil.<ActivityShareBinding>inflate(inflater, R.layout.activity_share, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false give an unattached result with no parent layout
        // params.
        return (ActivityShareBinding)DataBindingUtil.<ActivityShareBinding>inflate(inflater, R.layout.activity_share, null, false, bindingComponent);
    }

    public static ActivityShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view from an inflated activity_share layout. The cast narrows the base result
        // to this type.
        return (ActivityShareBinding)bind(bindingComponent, view, R.layout.activity_share);
    }
}
