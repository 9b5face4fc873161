/*
 * Declares the typed view fields of the activity_setting layout, plus static factories that
 * inflate or bind that layout as this type. Every inflate overload ends in DataBindingUtil.inflate
 * with R.layout.activity_setting. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). ActivitySettingBindingImpl fills the seven final fields
 * through the protected constructor, which first hands the root and local field count to the base
 * binding.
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
import android.widget.TextView;

import com.belbevan.www.meishu.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCache;

    @NonNull
    public final TextView tvFankui;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvUserInfo;

    @NonNull
    public final TextView tvXieyi;

    @NonNull
    public final View viewLine1;

    /**
     * Each view is assigned once. Parameters follow the alphabetical order of the field names
     * (tvCache first, viewLine1 last), so callers must pass the views in that order, not in layout
     * order.
     */
    protected ActivitySettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView tvCache, TextView tvFankui, TextView tvLogout, TextView tvTips, TextView tvUserInfo,
        TextView tvXieyi, View viewLine1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCache = tvCache;
        this.tvFankui = tvFankui;
        this.tvLogout = tvLogout;
        this.tvTips = tvTips;
        this.tvUserInfo = tvUserInfo;
        this.tvXieyi = tvXieyi;
        this.viewLine1 = viewLine1;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root. The cast only narrows
        // the type that DataBindingUtil already returns.
        return (ActivitySettingBinding)DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the unattached two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so the result is not attached and gets no
        // layout params from a parent.
        return (ActivitySettingBinding)DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, null, false, bindingComponent);
    }

    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of an inflated activity_setting layout. The cast narrows the
        // base bind result to this type.
        return (ActivitySettingBinding)bind(bindingComponent, view, R.layout.activity_setting);
    }
}
