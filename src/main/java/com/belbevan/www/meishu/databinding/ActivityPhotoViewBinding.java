/*
 * Exposes the six views of the activity_photo_view layout as final typed fields: a support
 * ViewPager, a LinearLayout and four TextViews. The inflate overloads create the layout and return
 * this binding, while the bind overloads wrap a view already inflated from it. Overloads without a
 * DataBindingComponent use DataBindingUtil's default component, so every path reaches the same
 * layout id.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbevan.www.meishu.R;

public abstract class ActivityPhotoViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerPinglun;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager viewPagerPhoto;

    /**
     * Parameters follow alphabetical field order; the subclass must pass its slots in this order.
     * viewPagerPhoto must be the support ViewPager class, or the subclass's cast throws
     * ClassCastException.
     */
    protected ActivityPhotoViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        LinearLayout containerPinglun, TextView tvContent, TextView tvNickname, TextView tvTime,
        TextView tvTitle, ViewPager viewPagerPhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerPinglun = containerPinglun;
        this.tvContent = tvContent;
        this.tvNickname = tvNickname;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewPagerPhoto = viewPagerPhoto;
    }

    @NonNull
    public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot true adds the layout to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates by layout id and casts to the binding class registered for that layout.
        return (ActivityPhotoViewBinding)DataBindingUtil.<ActivityPhotoViewBinding>inflate(inflater, R.layout.activity_photo_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the caller must place getRoot() itself.
        return (ActivityPhotoViewBinding)DataBindingUtil.<ActivityPhotoViewBinding>inflate(inflater, R.layout.activity_photo_view, null, false, bindingComponent);
    }

    public static ActivityPhotoViewBinding bind(@NonNull View view) {
        // view is expected to be the root of an inflated copy of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPhotoViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding around an existing view using this layout's id.
        return (ActivityPhotoViewBinding)bind(bindingComponent, view, R.layout.activity_photo_view);
    }
}
