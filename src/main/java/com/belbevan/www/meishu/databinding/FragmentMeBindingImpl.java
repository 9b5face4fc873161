/*
 * Binds the fragment_me layout. mapBindings walks the root LinearLayout and places each of fifteen
 * views with ids into the slot sViewsWithIds gives it. The constructor then casts those slots to
 * their widget types, including an AvatarView, and passes them to the superclass, which holds them
 * as fields. The root takes slot 0 and is tagged with this binding. No variables or expressions
 * are bound, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear a
 * single dirty flag.
 */
package com.belbevan.www.meishu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbevan.www.meishu.R;
import com.belbevan.www.meishu.view.AvatarView;

public class FragmentMeBindingImpl extends FragmentMeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 15 follow the order of the ids listed here; each number must match the index
        // the constructor casts, otherwise the wrong view is cast and either fails with
        // ClassCastException or lands in the wrong field.
        sViewsWithIds.put(R.id.beader_container, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.iv_shezhi, 3);
        sViewsWithIds.put(R.id.iv_xiaoxi, 4);
        sViewsWithIds.put(R.id.iv_avatar_bg, 5);
        sViewsWithIds.put(R.id.iv_avatars, 6);
        sViewsWithIds.put(R.id.tv_nickname, 7);
        sViewsWithIds.put(R.id.container_my_work, 8);
        sViewsWithIds.put(R.id.tv_work_num, 9);
        sViewsWithIds.put(R.id.ll_bg_container, 10);
        sViewsWithIds.put(R.id.ll_my_course, 11);
        sViewsWithIds.put(R.id.view_line_01, 12);
        sViewsWithIds.put(R.id.ll_my_dingdan, 13);
        sViewsWithIds.put(R.id.view_line_02, 14);
        sViewsWithIds.put(R.id.ll_my_shangdian, 15);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: slot 0 for the root plus fifteen ids, the highest being 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example container_my_work sits in slot 8 yet is the second view passed, right after slot
        // 1.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[5]
            , (AvatarView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (View) bindings[12]
            , (View) bindings[14]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
