/*
 * Typed access to the views of the activity_add_address layout: three EditText fields and one
 * TextView. Every static factory resolves to a binding for R.layout.activity_add_address. The
 * inflate overloads go through DataBindingUtil.inflate, and the bind overloads go through
 * ViewDataBinding.bind. Overloads that take no DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(). ActivityAddAddressBindingImpl supplies the actual view
 * instances when it calls the protected constructor.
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

public abstract class ActivityAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final EditText edAddressDetails;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final TextView tvAddress;

  /**
   * Stores the views exactly as given. _localFieldCount is passed to ViewDataBinding, which uses
   * it to size its tracking of observed fields.
   */
  protected ActivityAddAddressBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText edAddressDetails, EditText edName, EditText edPhone,
      TextView tvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edAddressDetails = edAddressDetails;
    this.edName = edName;
    this.edPhone = edPhone;
    this.tvAddress = tvAddress;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root may be null. With attachToRoot true the inflated layout is added to root, and with
    // false root only serves as the parent context for inflation.
    return DataBindingUtil.<ActivityAddAddressBinding>inflate(inflater, R.layout.activity_add_address, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must add the binding's root view
    // to a hierarchy itself.
    return DataBindingUtil.<ActivityAddAddressBinding>inflate(inflater, R.layout.activity_add_address, null, false, bindingComponent);
  }

  public static ActivityAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddAddressBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Asks ViewDataBinding to bind view as an activity_add_address root. The cast fails if the
    // returned binding is of another type.
    return (ActivityAddAddressBinding)bind(bindingComponent, view, R.layout.activity_add_address);
  }
}
