/*
 * Exposes the two views of the activity_common_info layout, an EditText and an ImageView, as
 * public fields. Static factories either inflate that layout or attach to a view already inflated
 * from it. Every factory passes the same layout resource to the data binding library, which
 * returns the concrete binding whose constructor fills the fields.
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

import com.belbevan.www.meishu.R;

public abstract class ActivityCommonInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText edInfos;

  @NonNull
  public final ImageView ivClear;

  /**
   * Parameters must arrive as edInfos, then ivClear; the fields are set once here and never
   * reassigned.
   */
  protected ActivityCommonInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText edInfos, ImageView ivClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edInfos = edInfos;
    this.ivClear = ivClear;
  }

  @NonNull
  public static ActivityCommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCommonInfoBinding)DataBindingUtil.<ActivityCommonInfoBinding>inflate(inflater, R.layout.activity_common_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCommonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the inflated root is not attached and has no container layout
    // parameters.
    return (ActivityCommonInfoBinding)DataBindingUtil.<ActivityCommonInfoBinding>inflate(inflater, R.layout.activity_common_info, null, false, bindingComponent);
  }

  public static ActivityCommonInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCommonInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from activity_common_info for the library to build this binding.
    return (ActivityCommonInfoBinding)bind(bindingComponent, view, R.layout.activity_common_info);
  }
}
