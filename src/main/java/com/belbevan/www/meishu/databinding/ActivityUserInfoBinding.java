/*
 * Declares the view fields of the activity_user_info layout: one AvatarView and ten TextViews,
 * used as labels and value fields. It also provides static factories that inflate or bind that
 * layout as this type. Overloads without a component pass DataBindingUtil.getDefaultComponent(),
 * and every inflate path ends in DataBindingUtil.inflate with R.layout.activity_user_info.
 * ActivityUserInfoBindingImpl sets the eleven final fields through the protected constructor.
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
import com.belbevan.www.meishu.view.AvatarView;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
    /**
     * Typed as the project's AvatarView, not as a plain ImageView, so the subclass casts its slot
     * to AvatarView.
     */
    @NonNull
    public final AvatarView ivAvatars;

    @NonNull
    public final TextView tvAvatar;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDateValue;

    @NonNull
    public final TextView tvJieduan;

    @NonNull
    public final TextView tvJieduanValue;

    @NonNull
    public final TextView tvNamaValue;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhoneValue;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvSexValue;

    /**
     * Parameters follow alphabetical field order, so tvNamaValue comes before tvName and
     * tvPhoneValue comes between tvName and tvSex. Callers must match this order exactly, because
     * adjacent TextView parameters would take each other's views without any error.
     */
    protected ActivityUserInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        AvatarView ivAvatars, TextView tvAvatar, TextView tvDate, TextView tvDateValue, TextView tvJieduan,
        TextView tvJieduanValue, TextView tvNamaValue, TextView tvName, TextView tvPhoneValue,
        TextView tvSex, TextView tvSexValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatars = ivAvatars;
        this.tvAvatar = tvAvatar;
        this.tvDate = tvDate;
        this.tvDateValue = tvDateValue;
        this.tvJieduan = tvJieduan;
        this.tvJieduanValue = tvJieduanValue;
        this.tvNamaValue = tvNamaValue;
        this.tvName = tvName;
        this.tvPhoneValue = tvPhoneValue;
        this.tvSex = tvSex;
        this.tvSexValue = tvSexValue;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root. The cast narrows the
        // generic result.
        return (ActivityUserInfoBinding)DataBindingUtil.<ActivityUserInfoBinding>inflate(inflater, R.layout.activity_user_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false give an unattached result with no parent layout
        // params.
        return (ActivityUserInfoBinding)DataBindingUtil.<ActivityUserInfoBinding>inflate(inflater, R.layout.activity_user_info, null, false, bindingComponent);
    }

    public static ActivityUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects the root view of an inflated activity_user_info layout. The cast narrows the
        // base bind result.
        return (ActivityUserInfoBinding)bind(bindingComponent, view, R.layout.activity_user_info);
    }
}
