/*
 * Typed access to the twelve views of the activity_code_login layout. They are one EditText
 * (edPhone), three ImageViews, a LinearLayout, a Space, five TextViews and one plain View. The
 * static inflate overloads go through DataBindingUtil.inflate and the bind overloads through
 * ViewDataBinding.bind, each with R.layout.activity_code_login. Forms without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(). The two-argument inflate forms
 * use no parent and do not attach. ActivityCodeLoginBindingImpl supplies the views when it calls
 * the protected constructor.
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
import android.widget.Space;
import android.widget.TextView;

import com.belbevan.www.meishu.R;

public abstract class ActivityCodeLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivQqLogin;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvForgetPsw;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProto;

  @NonNull
  public final TextView tvPswLogin;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewLine;

  /**
   * Assigns the twelve views in the order given. _localFieldCount goes to ViewDataBinding for its
   * observed-field tracking.
   */
  protected ActivityCodeLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText edPhone, ImageView ivHeader, ImageView ivQqLogin,
      ImageView ivWeixin, LinearLayout llBottom, Space space, TextView tvForgetPsw, TextView tvNext,
      TextView tvProto, TextView tvPswLogin, TextView tvTips, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edPhone = edPhone;
    this.ivHeader = ivHeader;
    this.ivQqLogin = ivQqLogin;
    this.ivWeixin = ivWeixin;
    this.llBottom = llBottom;
    this.space = space;
    this.tvForgetPsw = tvForgetPsw;
    this.tvNext = tvNext;
    this.tvProto = tvProto;
    this.tvPswLogin = tvPswLogin;
    this.tvTips = tvTips;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument inflate with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated layout is added to root, which may be null. With false,
    // root only acts as the parent context for inflation.
    return DataBindingUtil.<ActivityCodeLoginBinding>inflate(inflater, R.layout.activity_code_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached and with no parent, so the caller must attach the root view.
    return DataBindingUtil.<ActivityCodeLoginBinding>inflate(inflater, R.layout.activity_code_login, null, false, bindingComponent);
  }

  public static ActivityCodeLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCodeLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds view as an activity_code_login root. The cast fails if the binding returned is of
    // another type.
    return (ActivityCodeLoginBinding)bind(bindingComponent, view, R.layout.activity_code_login);
  }
}
