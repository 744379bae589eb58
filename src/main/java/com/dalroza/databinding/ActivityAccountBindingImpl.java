/*
 * Concrete binding for activity_account, built by DataBinderMapper. The constructor maps the view
 * tree into a one-slot array whose slot 0 is the root FrameLayout, passes it up as
 * fragmentContainer, then marks the binding dirty. The layout has no variables or expressions, so
 * the remaining methods only set, test and clear mDirtyFlags.
 */
package com.dalroza.databinding;

import android.view.View;

import com.dalroza.R;

public class ActivityAccountBindingImpl extends ActivityAccountBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no view beyond the root is taken by id.
        sViewsWithIds = null;
    }

    public ActivityAccountBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 1 is the slot count: only the root, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityAccountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // The layout tag has served its purpose once mapped, so it is cleared; setRootTag then
        // records this binding on the root.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones start value with 1, so hasPendingBindings reports
                // true until executeBindings resets it to 0.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only reads and clears the flags under the lock; there are no expressions to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
