/*
 * Concrete binding for the change-password layout: it finds the views by id once, hands them to
 * the abstract parent and tracks a single dirty flag. The public constructor walks the view tree
 * with mapBindings into a four-slot array. The private constructor then takes views from the slots
 * assigned in sViewsWithIds. setVariable, onFieldChange and executeBindings update no views;
 * executeBindings only clears mDirtyFlags under the object's lock.
 */
package com.dalroza.databinding;

import android.view.View;

import com.dalroza.R;

public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root LinearLayout, so the three ids take slots 1 to 3 in this
        // order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.password, 1);
        sViewsWithIds.put(R.id.confirm_password, 2);
        sViewsWithIds.put(R.id.button_change_password, 3);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChangePasswordBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The count 4 is the root slot plus the three id slots. A lower count would put
        // bindings[3] out of range in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order: 3 is the button, 2 the confirm field
        // and 1 the password field. localFieldCount is 0 because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's own tag before setRootTag leaves the tag free for the binding to
        // store itself on the root, where a later bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings reports true until executeBindings
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used here, and it replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Reports true for every variableId without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the same lock that invalidateAll takes means a concurrent
            // invalidation is either consumed now or left set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
