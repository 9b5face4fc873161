/*
 * Typed holder for the views of the activity_forgetpsw2 layout: etPsw, etPsw2 and tvComplete are
 * set once by the constructor and stay fixed. The inflate overloads inflate that layout through
 * DataBindingUtil and cast the result to this type, bind wraps an already inflated view, and each
 * overload without a component argument uses DataBindingUtil's default component.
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
import android.widget.EditText;
import android.widget.TextView;

import com.belbevan.www.meishu.R;

public abstract class ActivityForgetpsw2Binding extends ViewDataBinding {
    @NonNull
    public final EditText etPsw;

    @NonNull
    public final EditText etPsw2;

    @NonNull
    public final TextView tvComplete;

    /**
     * Only a subclass can call this; the views arrive already cast, and _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ActivityForgetpsw2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        EditText etPsw, EditText etPsw2, TextView tvComplete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPsw = etPsw;
        this.etPsw2 = etPsw2;
        this.tvComplete = tvComplete;
    }

    @NonNull
    public static ActivityForgetpsw2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot true adds the inflated layout to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetpsw2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityForgetpsw2Binding)DataBindingUtil.<ActivityForgetpsw2Binding>inflate(inflater, R.layout.activity_forgetpsw2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityForgetpsw2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetpsw2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is attached to nothing yet.
        return (ActivityForgetpsw2Binding)DataBindingUtil.<ActivityForgetpsw2Binding>inflate(inflater, R.layout.activity_forgetpsw2, null, false, bindingComponent);
    }

    public static ActivityForgetpsw2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgetpsw2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an activity_forgetpsw2 layout, or the cast to this type
        // fails.
        return (ActivityForgetpsw2Binding)bind(bindingComponent, view, R.layout.activity_forgetpsw2);
    }
}
