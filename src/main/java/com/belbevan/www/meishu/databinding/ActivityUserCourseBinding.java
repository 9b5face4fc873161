/*
 * Declares the view fields of the activity_user_course layout (three TextViews and a ViewPager),
 * plus static factories that inflate or bind that layout as this type. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(), and every inflate path ends in
 * DataBindingUtil.inflate with R.layout.activity_user_course. ActivityUserCourseBindingImpl sets
 * the four final fields through the protected constructor after the base binding receives the
 * root.
 */
package com.belbevan.www.meishu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbevan.www.meishu.R;

public abstract class ActivityUserCourseBinding extends ViewDataBinding {
    @NonNull
    public final TextView tv01;

    @NonNull
    public final TextView tv02;

    @NonNull
    public final TextView tv03;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameters follow field-name order: tv01, tv02, tv03, viewPager. Each final field is written
     * once, here.
     */
    protected ActivityUserCourseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView tv01, TextView tv02, TextView tv03, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv01 = tv01;
        this.tv02 = tv02;
        this.tv03 = tv03;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityUserCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout becomes a child of root. The cast narrows
        // DataBindingUtil's generic result.
        return (ActivityUserCourseBinding)DataBindingUtil.<ActivityUserCourseBinding>inflate(inflater, R.layout.activity_user_course, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserCourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false return an unattached binding with no parent layout
        // params.
        return (ActivityUserCourseBinding)DataBindingUtil.<ActivityUserCourseBinding>inflate(inflater, R.layout.activity_user_course, null, false, bindingComponent);
    }

    public static ActivityUserCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of an inflated activity_user_course layout. The cast narrows
        // the base bind result.
        return (ActivityUserCourseBinding)bind(bindingComponent, view, R.layout.activity_user_course);
    }
}
