/*
 * Builds FragmentHomeCommonBinding for a fragment_home_common view tree. One pass of mapBindings
 * fills a six-slot array: slot 0 holds the root and slots 1 to 5 hold the views listed in the id
 * table. The constructor casts those slots into the superclass fields, clears the root's marker
 * tag, stores itself on the root and requests a first bind. No variables or observables exist, so
 * each bind only resets the dirty flags.
 */
package com.belbevan.www.meishu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbevan.www.meishu.R;

public class FragmentHomeCommonBindingImpl extends FragmentHomeCommonBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_new, 1);
        sViewsWithIds.put(R.id.iv_new_tab, 2);
        sViewsWithIds.put(R.id.tv_hot, 3);
        sViewsWithIds.put(R.id.iv_hot_tab, 4);
        sViewsWithIds.put(R.id.video_view, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentHomeCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the five listed ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes first because ivHotTab is the first view parameter of the superclass
        // constructor, even though its id was listed fourth.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ViewPager) bindings[5]
            );
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later lookup through the root finds this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value, so bit 0 alone marks the pending bind.
                mDirtyFlags = 0x1L;
        }
        // The bind is queued to run later, not run inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can require rebinding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap happens under the lock, so a concurrent invalidateAll either runs before it
            // and is cleared here, or runs after it and queues a new bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
