/*
 * Exposes the nine rows of the fragment_more layout as final LinearLayout fields, each named after
 * its view id. The static inflate and bind overloads all resolve to R.layout.fragment_more and
 * substitute DataBindingUtil.getDefaultComponent() when no component is given. The library then
 * returns the concrete subclass, which assigns the fields through the protected constructor. Each
 * field is assigned once, there, and the class declares no binding variables or setters for screen
 * data.
 */
package com.dalroza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalroza.R;

public abstract class FragmentMoreBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout moreAddMasjid;
    @NonNull
    public final LinearLayout moreFavMasjid;
    @NonNull
    public final LinearLayout moreHelp;
    @NonNull
    public final LinearLayout moreIslamicClaendar;
    @NonNull
    public final LinearLayout moreMyMasjid;
    @NonNull
    public final LinearLayout moreNotification;
    @NonNull
    public final LinearLayout moreRamdaanCalendar;
    @NonNull
    public final LinearLayout moreRateUs;
    @NonNull
    public final LinearLayout moreShare;

    /**
     * Every row arrives already cast to LinearLayout, and the subclass decides which bindings slot
     * feeds each parameter; the parameters run in alphabetical order of field name.
     */
    protected FragmentMoreBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout moreAddMasjid
        , LinearLayout moreFavMasjid
        , LinearLayout moreHelp
        , LinearLayout moreIslamicClaendar
        , LinearLayout moreMyMasjid
        , LinearLayout moreNotification
        , LinearLayout moreRamdaanCalendar
        , LinearLayout moreRateUs
        , LinearLayout moreShare
    ) {
        // Passes localFieldCount on unchanged; the fields are stored only after the parent
        // constructor returns.
        super(bindingComponent, root, localFieldCount);
        this.moreAddMasjid = moreAddMasjid;
        this.moreFavMasjid = moreFavMasjid;
        this.moreHelp = moreHelp;
        this.moreIslamicClaendar = moreIslamicClaendar;
        this.moreMyMasjid = moreMyMasjid;
        this.moreNotification = moreNotification;
        this.moreRamdaanCalendar = moreRamdaanCalendar;
        this.moreRateUs = moreRateUs;
        this.moreShare = moreShare;
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_more under root when attachToRoot is true; otherwise root only
        // supplies layout parameters. Either way it returns the binding for the new tree.
        return DataBindingUtil.<FragmentMoreBinding>inflate(inflater, R.layout.fragment_more, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null and false gives the inflated root no layout parameters from a parent and
        // leaves it detached from any container.
        return DataBindingUtil.<FragmentMoreBinding>inflate(inflater, R.layout.fragment_more, null, false, bindingComponent);
    }
    public static FragmentMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a fragment_more tree, because the library checks it against
     * this layout id before the result is cast.
     */
    public static FragmentMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMoreBinding)bind(bindingComponent, view, R.layout.fragment_more);
    }
}
