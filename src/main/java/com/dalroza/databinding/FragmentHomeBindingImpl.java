/*
 * Concrete binding for the home layout: it finds its eight views by id once, passes them to the
 * abstract parent and keeps a single dirty flag. The public constructor walks the root with
 * mapBindings into a nine-slot array. The private constructor reorders those slots to match the
 * parent's parameter list. invalidateAll sets the flag and requests a rebind, hasPendingBindings
 * reads it, and executeBindings clears it under the lock. setVariable, onFieldChange and
 * executeBindings change no view.
 */
package com.dalroza.databinding;

import android.view.View;

import com.dalroza.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root LinearLayout and the ids take slots 1 to 8 in this order. The
        // LinearLayout named background is slot 1, a separate view from the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.next_namaz_name, 2);
        sViewsWithIds.put(R.id.analog_clock, 3);
        sViewsWithIds.put(R.id.english_date, 4);
        sViewsWithIds.put(R.id.hijri_date, 5);
        sViewsWithIds.put(R.id.remaining, 6);
        sViewsWithIds.put(R.id.rv_timing, 7);
        sViewsWithIds.put(R.id.progressbar, 8);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The count 9 is the root slot plus eight id slots. bindings[8], the progress bar, is the
        // highest slot read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's alphabetical parameters. For example, the clock is
        // slot 3 but the first argument, and next_namaz_name is slot 2 but the fifth argument.
        super(bindingComponent, root, 0
            , (com.tomerrosenfeld.customanalogclockview.CustomAnalogClock) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag before setRootTag leaves room for the binding to store itself
        // there for later bind lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures a rebind is pending from the start, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone stands for the single binding state and replaces the all-ones start
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Accepts any variableId and reports it as set without keeping the value.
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
            // Taking and zeroing the flags under the lock used by invalidateAll keeps a concurrent
            // invalidation from being lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
