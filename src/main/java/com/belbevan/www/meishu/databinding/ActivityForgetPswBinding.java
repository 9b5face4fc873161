/*
 * Typed holder for the views of the activity_forget_psw layout: the public fields etCode, etPhpne,
 * tvNext and tvResent are set once by the constructor and never change. The static inflate
 * overloads inflate that layout through DataBindingUtil and cast the result to this type, while
 * bind wraps a view that was already inflated; every overload without a component argument passes
 * DataBindingUtil's default component.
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

public abstract class ActivityForgetPswBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhpne;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvResent;

    /**
     * Protected, so instances come only from a subclass such as ActivityForgetPswBindingImpl;
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityForgetPswBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        EditText etCode, EditText etPhpne, TextView tvNext, TextView tvResent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhpne = etPhpne;
        this.tvNext = tvNext;
        this.tvResent = tvResent;
    }

    @NonNull
    public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityForgetPswBinding)DataBindingUtil.<ActivityForgetPswBinding>inflate(inflater, R.layout.activity_forget_psw, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Equivalent to a null parent with attachToRoot false, so the returned root is attached to
        // nothing.
        return (ActivityForgetPswBinding)DataBindingUtil.<ActivityForgetPswBinding>inflate(inflater, R.layout.activity_forget_psw, null, false, bindingComponent);
    }

    public static ActivityForgetPswBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgetPswBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of an activity_forget_psw layout for the cast to this type to
        // hold.
        return (ActivityForgetPswBinding)bind(bindingComponent, view, R.layout.activity_forget_psw);
    }
}
