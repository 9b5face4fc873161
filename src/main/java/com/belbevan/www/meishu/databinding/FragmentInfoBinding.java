/*
 * Abstract binding for the fragment_info layout that exposes its root LinearLayout and a TextView
 * as final fields. The static inflate overloads inflate that layout through DataBindingUtil, and
 * the bind overloads wrap a view already inflated from it. Overloads without a
 * DataBindingComponent pass DataBindingUtil's default component and delegate to the full form. The
 * concrete subclass supplies the views through the protected constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbevan.www.meishu.R;

public abstract class FragmentInfoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvShow;

    /**
     * The views arrive already located by the subclass; the int is the number of observable fields
     * that subclass tracks.
     */
    protected FragmentInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llRoot, TextView tvShow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.tvShow = tvShow;
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters and may be null.
        return (FragmentInfoBinding)DataBindingUtil.<FragmentInfoBinding>inflate(inflater, R.layout.fragment_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return (FragmentInfoBinding)DataBindingUtil.<FragmentInfoBinding>inflate(inflater, R.layout.fragment_info, null, false, bindingComponent);
    }

    public static FragmentInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentInfoBinding)bind(bindingComponent, view, R.layout.fragment_info);
    }
}
