/*
 * Gives typed, non-null references to the views of the activity_order_details layout, so callers
 * reach each view through a final field instead of looking it up by id. The static inflate
 * overloads create the layout and return its binding, and the bind overloads wrap a view that
 * already holds that layout. Each overload without a DataBindingComponent passes DataBindingUtil's
 * default component, so every path ends in DataBindingUtil or ViewDataBinding with the same layout
 * id. The concrete subclass hands the views to the constructor once, and the fields are never
 * reassigned after that.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbevan.www.meishu.R;

public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerBottom;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView orderInfo;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPayAll;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvStateValue;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToPay;

    /**
     * Parameters arrive in alphabetical field order, not layout order; the subclass must pass them
     * in this order. _localFieldCount goes to ViewDataBinding, which sizes its observed-field
     * slots from it, and the subclass passes 0 because nothing is observed.
     */
    protected ActivityOrderDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        LinearLayout containerBottom, ImageView ivPic, TextView orderInfo, TextView tvAddress,
        TextView tvCancel, TextView tvLeft, TextView tvMoney, TextView tvName, TextView tvPayAll,
        TextView tvRight, TextView tvState, TextView tvStateValue, TextView tvTag, TextView tvTips,
        TextView tvTitle, TextView tvToPay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerBottom = containerBottom;
        this.ivPic = ivPic;
        this.orderInfo = orderInfo;
        this.tvAddress = tvAddress;
        this.tvCancel = tvCancel;
        this.tvLeft = tvLeft;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvPayAll = tvPayAll;
        this.tvRight = tvRight;
        this.tvState = tvState;
        this.tvStateValue = tvStateValue;
        this.tvTag = tvTag;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.tvToPay = tvToPay;
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters and the caller adds getRoot() itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by id and builds the binding registered for it, so
        // the cast matches that class.
        return (ActivityOrderDetailsBinding)DataBindingUtil.<ActivityOrderDetailsBinding>inflate(inflater, R.layout.activity_order_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Null parent and false attach mean the returned root has no layout parameters from a
        // container until the caller places it, for example through setContentView.
        return (ActivityOrderDetailsBinding)DataBindingUtil.<ActivityOrderDetailsBinding>inflate(inflater, R.layout.activity_order_details, null, false, bindingComponent);
    }

    public static ActivityOrderDetailsBinding bind(@NonNull View view) {
        // view is expected to be the root of an already inflated copy of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding.bind with this layout's id so the matching binding class is
        // built around the given view.
        return (ActivityOrderDetailsBinding)bind(bindingComponent, view, R.layout.activity_order_details);
    }
}
