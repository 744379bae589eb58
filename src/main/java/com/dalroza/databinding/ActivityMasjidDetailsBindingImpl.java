/*
 * Concrete binding for activity_masjid_details. mapBindings walks the inflated tree into a
 * sixteen-slot array, placing each view whose id is in sViewsWithIds at that id's slot and the
 * root at slot 0; the private constructor casts slots 1 to 15 into the base fields and keeps slot
 * 0 itself as mboundView0. With no variables or expressions, the remaining methods only set, test
 * and clear mDirtyFlags.
 */
package com.dalroza.databinding;

import android.view.View;

import com.dalroza.R;

public class ActivityMasjidDetailsBindingImpl extends ActivityMasjidDetailsBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run 1 to 15 in the order listed; slot 0 is reserved for the root. Adding a
        // view means a new slot here, a larger count in the constructor and a new argument in its
        // alphabetical place.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.masjid_name, 3);
        sViewsWithIds.put(R.id.masjid_adddress, 4);
        sViewsWithIds.put(R.id.contact, 5);
        sViewsWithIds.put(R.id.info, 6);
        sViewsWithIds.put(R.id.last_update, 7);
        sViewsWithIds.put(R.id.direction, 8);
        sViewsWithIds.put(R.id.map, 9);
        sViewsWithIds.put(R.id.share, 10);
        sViewsWithIds.put(R.id.namaz_times_list, 11);
        sViewsWithIds.put(R.id.incorrect_time, 12);
        sViewsWithIds.put(R.id.suggest_time, 13);
        sViewsWithIds.put(R.id.become_admin_request, 14);
        sViewsWithIds.put(R.id.fab, 15);
    }
    // views
    @android.support.annotation.NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityMasjidDetailsBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 16 slots: the root plus fifteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMasjidDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its field expects; for example slot 15, the view with id
        // fab, is passed sixth as a FloatingActionButton because fab is sixth alphabetically.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[14]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.support.design.widget.FloatingActionButton) bindings[15]
            , (com.romainpiel.shimmer.ShimmerTextView) bindings[12]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[9]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.support.v7.widget.AppCompatTextView) bindings[10]
            , (com.romainpiel.shimmer.ShimmerTextView) bindings[13]
            );
        // The root CoordinatorLayout has no public field, so it is held in mboundView0 to clear
        // its layout tag; setRootTag then records this binding on it.
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Returns true for any variable id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock; the layout has no expressions to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
