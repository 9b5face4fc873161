/*
 * Exposes the eight views of the fragment_home_recommend layout as public final fields. A concrete
 * subclass locates the views in an inflated tree and passes them through the protected
 * constructor, the only place the fields are set. The four inflate overloads create the tree from
 * R.layout.fragment_home_recommend, while the two bind overloads adopt an existing root. Omitting
 * the DataBindingComponent means DataBindingUtil's default component is used.
 */
package com.belbevan.www.meishu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbevan.www.meishu.R;
import com.youth.banner.Banner;

public abstract class FragmentHomeRecommendBinding extends ViewDataBinding {
    /**
     * Banner comes from the com.youth.banner library; the binding only holds the reference and
     * configures nothing.
     */
    @NonNull
    public final Banner banner;

    /**
     * Two RecyclerViews share a type, so swapping recyclerView01 and recyclerView02 in a
     * constructor call would compile and still put each view in the wrong field.
     */
    @NonNull
    public final RecyclerView recyclerView01;

    @NonNull
    public final RecyclerView recyclerView02;

    /**
     * Kept as a field like the others, though in the subclass this SwipeRefreshLayout is also the
     * layout's root view.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Two pairs of TextViews follow; the same argument-order caution applies to each pair.
     */
    @NonNull
    public final TextView tvHuanyipi01;

    @NonNull
    public final TextView tvHuanyipi02;

    @NonNull
    public final TextView tvTips01;

    @NonNull
    public final TextView tvTips02;

    protected FragmentHomeRecommendBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Banner banner, RecyclerView recyclerView01, RecyclerView recyclerView02, SwipeRefreshLayout swipeRefresh,
        TextView tvHuanyipi01, TextView tvHuanyipi02, TextView tvTips01, TextView tvTips02) {
        // The base constructor takes the root and field count first; the view fields are only
        // assigned after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.recyclerView01 = recyclerView01;
        this.recyclerView02 = recyclerView02;
        this.swipeRefresh = swipeRefresh;
        this.tvHuanyipi01 = tvHuanyipi01;
        this.tvHuanyipi02 = tvHuanyipi02;
        this.tvTips01 = tvTips01;
        this.tvTips02 = tvTips02;
    }

    @NonNull
    public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding whose getRoot is the new tree; when attachToRoot is true that tree
        // has already been added to root.
        return (FragmentHomeRecommendBinding)DataBindingUtil.<FragmentHomeRecommendBinding>inflate(inflater, R.layout.fragment_home_recommend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // The root is created detached and without parent layout params.
        return (FragmentHomeRecommendBinding)DataBindingUtil.<FragmentHomeRecommendBinding>inflate(inflater, R.layout.fragment_home_recommend, null, false, bindingComponent);
    }

    public static FragmentHomeRecommendBinding bind(@NonNull View view) {
        // Uses the default component, which may be null if none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeRecommendBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a fragment_home_recommend tree, because the mapper reads
        // its tag to match the layout.
        return (FragmentHomeRecommendBinding)bind(bindingComponent, view, R.layout.fragment_home_recommend);
    }
}
