/*
 * Exposes the views of the activity_commit_order layout as typed public fields, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory passes the same layout resource to the data binding library. The library builds the
 * concrete binding from the view tree, and that binding's constructor stores each view in these
 * fields once. Callers read the fields; the class keeps no other state of its own.
 */
package com.belbevan.www.meishu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbevan.www.meishu.R;

/**
 * Abstract, so the binding library supplies the concrete subclass for the layout. Each field below
 * is final and set once in the constructor, so it refers to the same view for the binding's whole
 * lifetime.
 */
public abstract class ActivityCommitOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container01;

  @NonNull
  public final ConstraintLayout container02;

  @NonNull
  public final ConstraintLayout container03;

  @NonNull
  public final ConstraintLayout containerBottom;

  @NonNull
  public final ImageView ivDingwei;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoPay;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayAll;

  @NonNull
  public final TextView tvPayWeixin;

  @NonNull
  public final TextView tvPayYinlian;

  @NonNull
  public final TextView tvPayZhifubao;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLinePay;

  /**
   * Takes the views in exactly the order of the field list. A subclass that swaps two arguments of
   * the same type, such as tvLeft and tvRight, still compiles but binds the wrong views.
   */
  protected ActivityCommitOrderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container01, ConstraintLayout container02,
      ConstraintLayout container03, ConstraintLayout containerBottom, ImageView ivDingwei,
      ImageView ivPic, TextView tvAddress, TextView tvAll, TextView tvCancel, TextView tvInfo,
      TextView tvInfoPay, TextView tvLeft, TextView tvMoney, TextView tvName, TextView tvPayAll,
      TextView tvPayWeixin, TextView tvPayYinlian, TextView tvPayZhifubao, TextView tvRight,
      TextView tvTag, TextView tvTips, TextView tvTitle, TextView tvToPay, View viewLine,
      View viewLine1, View viewLinePay) {
    // Must run first; _localFieldCount sizes the parent's table of watched observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.container01 = container01;
    this.container02 = container02;
    this.container03 = container03;
    this.containerBottom = containerBottom;
    this.ivDingwei = ivDingwei;
    this.ivPic = ivPic;
    this.tvAddress = tvAddress;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvInfo = tvInfo;
    this.tvInfoPay = tvInfoPay;
    this.tvLeft = tvLeft;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvPayAll = tvPayAll;
    this.tvPayWeixin = tvPayWeixin;
    this.tvPayYinlian = tvPayYinlian;
    this.tvPayZhifubao = tvPayZhifubao;
    this.tvRight = tvRight;
    this.tvTag = tvTag;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvToPay = tvToPay;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLinePay = viewLinePay;
  }

  @NonNull
  public static ActivityCommitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component, which may be null when none was set. With
    // attachToRoot true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates R.layout.activity_commit_order. A non-null root supplies layout parameters even
    // when attachToRoot is false.
    return (ActivityCommitOrderBinding)DataBindingUtil.<ActivityCommitOrderBinding>inflate(inflater, R.layout.activity_commit_order, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCommitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the root view gets no container layout
    // parameters until it is added somewhere.
    return (ActivityCommitOrderBinding)DataBindingUtil.<ActivityCommitOrderBinding>inflate(inflater, R.layout.activity_commit_order, null, false, bindingComponent);
  }

  public static ActivityCommitOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCommitOrderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works only for a view inflated from activity_commit_order; the layout id tells the library
    // which binding to build for it.
    return (ActivityCommitOrderBinding)bind(bindingComponent, view, R.layout.activity_commit_order);
  }
}
