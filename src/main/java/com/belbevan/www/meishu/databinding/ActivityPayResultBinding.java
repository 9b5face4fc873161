/*
 * Exposes the two views of the activity_pay_result layout, ivErweima and tvShangke, as final typed
 * fields. The inflate overloads create the layout and return this binding, the bind overloads wrap
 * a view already inflated from it, and overloads without a DataBindingComponent fall back to
 * DataBindingUtil's default one, so all paths reach the same layout id.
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
import android.widget.TextView;

import com.belbevan.www.meishu.R;

public abstract class ActivityPayResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivErweima;

    @NonNull
    public final TextView tvShangke;

    /**
     * Stores the views the subclass found; _localFieldCount passes straight to ViewDataBinding.
     */
    protected ActivityPayResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView ivErweima, TextView tvShangke) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivErweima = ivErweima;
        this.tvShangke = tvShangke;
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot true adds the layout to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates by layout id and casts to the binding class registered for that layout.
        return (ActivityPayResultBinding)DataBindingUtil.<ActivityPayResultBinding>inflate(inflater, R.layout.activity_pay_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching; the caller must place getRoot() in a hierarchy itself.
        return (ActivityPayResultBinding)DataBindingUtil.<ActivityPayResultBinding>inflate(inflater, R.layout.activity_pay_result, null, false, bindingComponent);
    }

    public static ActivityPayResultBinding bind(@NonNull View view) {
        // view is expected to be the root of an inflated copy of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding around an existing view using this layout's id.
        return (ActivityPayResultBinding)bind(bindingComponent, view, R.layout.activity_pay_result);
    }
}
