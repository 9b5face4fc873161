/*
 * Declares the view fields of the activity_verify_code layout: four EditTexts, two TextViews and a
 * plain View. It also provides static factories that inflate or bind that layout as this type. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(), and every inflate path
 * ends in DataBindingUtil.inflate with R.layout.activity_verify_code.
 * ActivityVerifyCodeBindingImpl sets the seven final fields through the protected constructor.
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

public abstract class ActivityVerifyCodeBinding extends ViewDataBinding {
    @NonNull
    public final EditText edCode1;

    @NonNull
    public final EditText edCode2;

    @NonNull
    public final EditText edCode3;

    @NonNull
    public final EditText edCode4;

    @NonNull
    public final TextView tvResent;

    @NonNull
    public final TextView tvTips;

    /**
     * Typed only as View, so callers get no widget-specific methods on it without a cast.
     */
    @NonNull
    public final View viewCover;

    /**
     * Parameters follow field-name order: edCode1 to edCode4, then tvResent, tvTips, viewCover.
     * The two TextView parameters sit next to each other, so swapping them compiles but binds the
     * wrong views.
     */
    protected ActivityVerifyCodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        EditText edCode1, EditText edCode2, EditText edCode3, EditText edCode4, TextView tvResent,
        TextView tvTips, View viewCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edCode1 = edCode1;
        this.edCode2 = edCode2;
        this.edCode3 = edCode3;
        this.edCode4 = edCode4;
        this.tvResent = tvResent;
        this.tvTips = tvTips;
        this.viewCover = viewCover;
    }

    @NonNull
    public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root. The cast narrows the
        // generic result.
        return (ActivityVerifyCodeBinding)DataBindingUtil.<ActivityVerifyCodeBinding>inflate(inflater, R.layout.activity_verify_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false return an unattached binding with no parent layout
        // params.
        return (ActivityVerifyCodeBinding)DataBindingUtil.<ActivityVerifyCodeBinding>inflate(inflater, R.layout.activity_verify_code, null, false, bindingComponent);
    }

    public static ActivityVerifyCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVerifyCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects the root of an inflated activity_verify_code layout. The cast narrows the base
        // bind result.
        return (ActivityVerifyCodeBinding)bind(bindingComponent, view, R.layout.activity_verify_code);
    }
}
