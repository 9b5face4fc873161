/*
 * Gives typed access to the fifteen views of the fragment_me layout through public final fields. A
 * concrete subclass finds each view in the inflated tree and passes it to the protected
 * constructor, which is the only place the fields are assigned. The inflate overloads build the
 * tree from R.layout.fragment_me, and the bind overloads wrap a tree that already exists.
 * DataBindingUtil's default component is used whenever none is supplied.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbevan.www.meishu.R;
import com.belbevan.www.meishu.view.AvatarView;

public abstract class FragmentMeBinding extends ViewDataBinding {
    /**
     * Two ConstraintLayout containers are followed by four ImageViews and one AvatarView.
     */
    @NonNull
    public final ConstraintLayout beaderContainer;

    @NonNull
    public final ConstraintLayout containerMyWork;

    @NonNull
    public final ImageView ivAvatarBg;

    /**
     * Typed as the app's AvatarView, so its own methods are usable without a cast.
     */
    @NonNull
    public final AvatarView ivAvatars;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivShezhi;

    @NonNull
    public final ImageView ivXiaoxi;

    /**
     * Four LinearLayouts in a row: a caller who passes them in another order still compiles, but
     * the views then sit in the wrong fields.
     */
    @NonNull
    public final LinearLayout llBgContainer;

    @NonNull
    public final LinearLayout llMyCourse;

    @NonNull
    public final LinearLayout llMyDingdan;

    @NonNull
    public final LinearLayout llMyShangdian;

    /**
     * Two TextViews follow, then two fields typed only as View, which expose just the base View
     * methods.
     */
    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvWorkNum;

    @NonNull
    public final View viewLine01;

    @NonNull
    public final View viewLine02;

    /**
     * A subclass must pass views in exactly this parameter order; with up to four parameters of
     * the same type, the compiler cannot catch a swapped pair.
     */
    protected FragmentMeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout beaderContainer, ConstraintLayout containerMyWork, ImageView ivAvatarBg,
        AvatarView ivAvatars, ImageView ivBg, ImageView ivShezhi, ImageView ivXiaoxi, LinearLayout llBgContainer,
        LinearLayout llMyCourse, LinearLayout llMyDingdan, LinearLayout llMyShangdian, TextView tvNickname,
        TextView tvWorkNum, View viewLine01, View viewLine02) {
        // The base class gets the root and observed-field count before any view field here is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.beaderContainer = beaderContainer;
        this.containerMyWork = containerMyWork;
        this.ivAvatarBg = ivAvatarBg;
        this.ivAvatars = ivAvatars;
        this.ivBg = ivBg;
        this.ivShezhi = ivShezhi;
        this.ivXiaoxi = ivXiaoxi;
        this.llBgContainer = llBgContainer;
        this.llMyCourse = llMyCourse;
        this.llMyDingdan = llMyDingdan;
        this.llMyShangdian = llMyShangdian;
        this.tvNickname = tvNickname;
        this.tvWorkNum = tvWorkNum;
        this.viewLine01 = viewLine01;
        this.viewLine02 = viewLine02;
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Three-argument form: uses the default component, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the new tree is added to root; when false, root only supplies
        // its layout params.
        return (FragmentMeBinding)DataBindingUtil.<FragmentMeBinding>inflate(inflater, R.layout.fragment_me, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Equivalent to passing a null parent and attachToRoot false, so the tree returned is
        // detached.
        return (FragmentMeBinding)DataBindingUtil.<FragmentMeBinding>inflate(inflater, R.layout.fragment_me, null, false, bindingComponent);
    }

    public static FragmentMeBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of a fragment_me tree, whose tag lets the mapper confirm the
        // layout before building the binding.
        return (FragmentMeBinding)bind(bindingComponent, view, R.layout.fragment_me);
    }
}
