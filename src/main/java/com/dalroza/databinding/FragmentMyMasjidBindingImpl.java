/*
 * Fills the mosque screen binding from an inflated tree whose root is a LinearLayout. mapBindings
 * walks the tree once into eleven slots: slot 0 for the root and slots 1 to 10 for the ids keyed
 * in sViewsWithIds, in put order. The private constructor casts ten of them into the parent's
 * fields, then clears and sets the root tag and marks the binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock, and since the
 * layout has no variables, a rebind only resets the flags.
 */
package com.dalroza.databinding;

import android.view.View;

import com.dalroza.R;

public class FragmentMyMasjidBindingImpl extends FragmentMyMasjidBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers drive every index below; for example, analog_clock is put with 3, so
        // bindings[3] becomes analogClock.
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.next_namaz_name, 2);
        sViewsWithIds.put(R.id.analog_clock, 3);
        sViewsWithIds.put(R.id.english_date, 4);
        sViewsWithIds.put(R.id.hijri_date, 5);
        sViewsWithIds.put(R.id.remaining, 6);
        sViewsWithIds.put(R.id.masjid_name, 7);
        sViewsWithIds.put(R.id.rv_timing, 8);
        sViewsWithIds.put(R.id.progress_loader, 9);
        sViewsWithIds.put(R.id.no_time_found, 10);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMyMasjidBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 11 is one more than the highest slot, 10, which no_time_found uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMyMasjidBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout; a mismatch throws ClassCastException
        // while the binding is built.
        super(bindingComponent, root, 0
            , (com.tomerrosenfeld.customanalogclockview.CustomAnalogClock) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[10]
            , (android.widget.ProgressBar) bindings[9]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then records this binding on the root view.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns true whatever the id, and leaves the binding unchanged.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock ends the pending state that hasPendingBindings
            // reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
