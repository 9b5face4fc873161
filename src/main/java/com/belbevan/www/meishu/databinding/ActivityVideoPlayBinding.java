/*
 * Declares the one view field of the activity_video_play layout, an AliyunVodPlayerView, plus
 * static factories that inflate or bind that layout as this type. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Every path ends in DataBindingUtil.inflate
 * or the base bind with R.layout.activity_video_play, and the protected constructor stores the
 * player view after the base binding receives the root.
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

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.belbevan.www.meishu.R;

public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
    /**
     * Typed as the player widget itself, so callers can call player methods on it without a cast.
     */
    @NonNull
    public final AliyunVodPlayerView videoView;

    /**
     * The single view argument is stored once in the final field.
     */
    protected ActivityVideoPlayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        AliyunVodPlayerView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root. The cast narrows the
        // generic result.
        return (ActivityVideoPlayBinding)DataBindingUtil.<ActivityVideoPlayBinding>inflate(inflater, R.layout.activity_video_play, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false give an unattached binding with no parent layout
        // params.
        return (ActivityVideoPlayBinding)DataBindingUtil.<ActivityVideoPlayBinding>inflate(inflater, R.layout.activity_video_play, null, false, bindingComponent);
    }

    public static ActivityVideoPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of an inflated activity_video_play layout. The cast narrows
        // the base bind result.
        return (ActivityVideoPlayBinding)bind(bindingComponent, view, R.layout.activity_video_play);
    }
}
