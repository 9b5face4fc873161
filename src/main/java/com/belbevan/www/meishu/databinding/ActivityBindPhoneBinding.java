/*
 * Typed access to the six views of the activity_bind_phone layout: two EditTexts (etCode,
 * etPhpne), two plain Views (line1, line2) and two TextViews (tvNext, tvResent). The inflate
 * overloads go through DataBindingUtil.inflate and the bind overloads through
 * ViewDataBinding.bind, all with R.layout.activity_bind_phone. Forms that take no
 * DataBindingComponent use DataBindingUtil.getDefaultComponent(). ActivityBindPhoneBindingImpl
 * provides the view instances through the protected constructor.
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

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhpne;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvResent;

  /**
   * Keeps the views as passed. _localFieldCount goes to ViewDataBinding to size its observed-field
   * tracking.
   */
  protected ActivityBindPhoneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etCode, EditText etPhpne, View line1, View line2,
      TextView tvNext, TextView tvResent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhpne = etPhpne;
    this.line1 = line1;
    this.line2 = line2;
    this.tvNext = tvNext;
    this.tvResent = tvResent;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, a non-null
    // root only provides the parent context for inflation.
    return DataBindingUtil.<ActivityBindPhoneBinding>inflate(inflater, R.layout.activity_bind_phone, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach, so the caller is responsible for placing the
    // root view.
    return DataBindingUtil.<ActivityBindPhoneBinding>inflate(inflater, R.layout.activity_bind_phone, null, false, bindingComponent);
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds view as an activity_bind_phone root. The cast fails if the binding returned is of
    // another type.
    return (ActivityBindPhoneBinding)bind(bindingComponent, view, R.layout.activity_bind_phone);
  }
}
