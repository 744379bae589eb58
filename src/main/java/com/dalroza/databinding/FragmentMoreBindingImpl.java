/*
 * Builds the more-menu binding from a LinearLayout root that holds nine LinearLayout rows. The
 * public constructor runs mapBindings once with ten slots: slot 0 for the root and slots 1 to 9
 * for the ids keyed in sViewsWithIds. The private constructor passes the nine row slots to the
 * parent in its alphabetical parameter order. The dirty-flag methods share mDirtyFlags under the
 * instance lock, and since nothing is bound to data, executeBindings only clears it.
 */
package com.dalroza.databinding;

import android.view.View;

import com.dalroza.R;

public class FragmentMoreBindingImpl extends FragmentMoreBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this order from 1 to 9; a new row needs a new slot here and a count above
        // 10 in mapBindings.
        sViewsWithIds.put(R.id.more_fav_masjid, 1);
        sViewsWithIds.put(R.id.more_my_masjid, 2);
        sViewsWithIds.put(R.id.more_add_masjid, 3);
        sViewsWithIds.put(R.id.more_islamic_claendar, 4);
        sViewsWithIds.put(R.id.more_ramdaan_calendar, 5);
        sViewsWithIds.put(R.id.more_help, 6);
        sViewsWithIds.put(R.id.more_share, 7);
        sViewsWithIds.put(R.id.more_rate_us, 8);
        sViewsWithIds.put(R.id.more_notification, 9);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMoreBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMoreBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots and parameters do not line up: the first parameter, moreAddMasjid, is
        // bindings[3] because more_add_masjid was put with 3, and the last, moreShare, is
        // bindings[7].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks flag bit 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
        // Accepts any id and stores nothing, since the layout has no variables.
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
            dirtyFlags = mDirtyFlags;
            // The read and the reset happen under one lock, so a concurrent invalidateAll lands
            // either before both or after both, never between them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
