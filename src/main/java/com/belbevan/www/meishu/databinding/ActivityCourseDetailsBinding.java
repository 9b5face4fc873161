/*
 * Exposes the views of the activity_course_details layout as typed public fields. These include a
 * coordinator layout with a collapsing app bar, a Banner, a RecyclerView and several text tabs.
 * Static factories inflate the layout or attach to an existing view, all passing the same layout
 * resource to the data binding library. The library returns the concrete binding, which fills
 * these fields once in its constructor.
 */
package com.belbevan.www.meishu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbevan.www.meishu.R;
import com.youth.banner.Banner;

/**
 * Fields are final and public; callers work on the views directly, and the binding holds nothing
 * else.
 */
public abstract class ActivityCourseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Banner comes from the com.youth.banner library, not the platform.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout containerBottom;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llMainTitle;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvJieduan;

  @NonNull
  public final TextView tvKechengNum;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayAll;

  @NonNull
  public final TextView tvStudyNum;

  @NonNull
  public final TextView tvTab01;

  @NonNull
  public final TextView tvTab02;

  @NonNull
  public final TextView tvTab03;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvToPay;

  /**
   * Parameter order must follow the field order. Many TextView parameters sit side by side, such
   * as tvTab01 to tvTab03, so a swap compiles yet binds the wrong tab.
   */
  protected ActivityCourseDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Banner banner,
      CollapsingToolbarLayout collapsingToolbar, LinearLayout containerBottom,
      CoordinatorLayout coordinatorLayout, ImageView ivRight, LinearLayout llMainTitle,
      LinearLayout llMore, RecyclerView recyclerView, TextView tvBack, TextView tvJieduan,
      TextView tvKechengNum, TextView tvMore, TextView tvName, TextView tvPayAll,
      TextView tvStudyNum, TextView tvTab01, TextView tvTab02, TextView tvTab03, TextView tvTag,
      TextView tvToPay) {
    // Must come first; _localFieldCount sizes the parent's table of watched observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.banner = banner;
    this.collapsingToolbar = collapsingToolbar;
    this.containerBottom = containerBottom;
    this.coordinatorLayout = coordinatorLayout;
    this.ivRight = ivRight;
    this.llMainTitle = llMainTitle;
    this.llMore = llMore;
    this.recyclerView = recyclerView;
    this.tvBack = tvBack;
    this.tvJieduan = tvJieduan;
    this.tvKechengNum = tvKechengNum;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvPayAll = tvPayAll;
    this.tvStudyNum = tvStudyNum;
    this.tvTab01 = tvTab01;
    this.tvTab02 = tvTab02;
    this.tvTab03 = tvTab03;
    this.tvTag = tvTag;
    this.tvToPay = tvToPay;
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null; attachToRoot true adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates R.layout.activity_course_details; a non-null root supplies layout parameters even
    // when the tree is not attached.
    return (ActivityCourseDetailsBinding)DataBindingUtil.<ActivityCourseDetailsBinding>inflate(inflater, R.layout.activity_course_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root view receives no container layout parameters until it is added to
    // one.
    return (ActivityCourseDetailsBinding)DataBindingUtil.<ActivityCourseDetailsBinding>inflate(inflater, R.layout.activity_course_details, null, false, bindingComponent);
  }

  public static ActivityCourseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCourseDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects the root view of activity_course_details; the layout id selects this binding type.
    return (ActivityCourseDetailsBinding)bind(bindingComponent, view, R.layout.activity_course_details);
  }
}
