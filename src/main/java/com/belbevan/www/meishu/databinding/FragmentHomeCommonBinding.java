/*
 * Holds typed references to the five views of the fragment_home_common layout. Views reach the
 * fields only through the protected constructor, which a concrete subclass calls with views
 * already found in the tree. The static inflate methods create that tree from the layout, and the
 * bind methods adopt a tree inflated elsewhere. Both paths use DataBindingUtil's default component
 * unless one is passed in.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.belbevan.www.meishu.R;

public abstract class FragmentHomeCommonBinding extends ViewDataBinding {
    /**
     * Both image fields are plain ImageViews and both text fields are TextViews, so the
     * constructor's argument order alone decides which view lands in which field.
     */
    @NonNull
    public final ImageView ivHotTab;

    @NonNull
    public final ImageView ivNewTab;

    @NonNull
    public final TextView tvHot;

    @NonNull
    public final TextView tvNew;

    /**
     * A standard support ViewPager; its field name is kept exactly as the layout id gives it.
     */
    @NonNull
    public final ViewPager videoView;

    protected FragmentHomeCommonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView ivHotTab, ImageView ivNewTab, TextView tvHot, TextView tvNew, ViewPager videoView) {
        // The base class receives the root and the observed-field count before any field here is
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHotTab = ivHotTab;
        this.ivNewTab = ivNewTab;
        this.tvHot = tvHot;
        this.tvNew = tvNew;
        this.videoView = videoView;
    }

    @NonNull
    public static FragmentHomeCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new tree is added to root and root's layout params apply;
        // with false, root only supplies those params.
        return (FragmentHomeCommonBinding)DataBindingUtil.<FragmentHomeCommonBinding>inflate(inflater, R.layout.fragment_home_common, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeCommonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Same as the three-argument form with a null parent and attachToRoot false.
        return (FragmentHomeCommonBinding)DataBindingUtil.<FragmentHomeCommonBinding>inflate(inflater, R.layout.fragment_home_common, null, false, bindingComponent);
    }

    public static FragmentHomeCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeCommonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails unless view is the root of a fragment_home_common tree, whose tag tells the mapper
        // which layout it came from.
        return (FragmentHomeCommonBinding)bind(bindingComponent, view, R.layout.fragment_home_common);
    }
}
