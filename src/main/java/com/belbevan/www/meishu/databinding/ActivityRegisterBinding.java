/*
 * Exposes ten views of the activity_register layout as final typed fields: two EditText inputs,
 * four ImageViews, two LinearLayouts and two TextViews. The static inflate overloads create the
 * layout and return this binding, while the bind overloads wrap a view already inflated from it.
 * Each overload without a DataBindingComponent passes DataBindingUtil's default component, so all
 * paths end in DataBindingUtil or ViewDataBinding with the same layout id. A subclass supplies the
 * views through the protected constructor once, and the fields are never reassigned.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbevan.www.meishu.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPsw;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivFlag01;

    @NonNull
    public final ImageView ivFlag02;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final LinearLayout llRight;

    @NonNull
    public final TextView tvJieduan;

    @NonNull
    public final TextView tvRegist;

    /**
     * Parameters follow the fields' alphabetical order, so a subclass must pass its views in that
     * order; each type must match the view in the layout, or the subclass's cast throws
     * ClassCastException.
     */
    protected ActivityRegisterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        EditText etName, EditText etPsw, ImageView ivAvatar, ImageView ivBg, ImageView ivFlag01,
        ImageView ivFlag02, LinearLayout llLeft, LinearLayout llRight, TextView tvJieduan, TextView tvRegist) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field slots
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.etPsw = etPsw;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.ivFlag01 = ivFlag01;
        this.ivFlag02 = ivFlag02;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.tvJieduan = tvJieduan;
        this.tvRegist = tvRegist;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot true adds the layout to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates by layout id and casts to the binding class registered for that layout.
        return (ActivityRegisterBinding)DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and no attaching, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the caller must place getRoot() in a hierarchy itself, for example
        // through setContentView.
        return (ActivityRegisterBinding)DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, null, false, bindingComponent);
    }

    public static ActivityRegisterBinding bind(@NonNull View view) {
        // view is expected to be the root of an inflated copy of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding around an existing view using this layout's id.
        return (ActivityRegisterBinding)bind(bindingComponent, view, R.layout.activity_register);
    }
}
