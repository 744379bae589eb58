/*
 * Typed binding for activity_masjid_details: fifteen public final views, among them text views,
 * two ShimmerTextView lines, a RecyclerView, a LinearLayout container and a FloatingActionButton.
 * The protected constructor receives them from ActivityMasjidDetailsBindingImpl, which casts each
 * from the slot its id was given. The static inflate and bind methods create or attach that
 * binding through DataBindingUtil, and bind is checked against the activity_masjid_details root
 * tag by DataBinderMapper. The root CoordinatorLayout has no field here; only the Impl keeps it.
 */
package com.dalroza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.romainpiel.shimmer.ShimmerTextView;

import com.dalroza.R;

public abstract class ActivityMasjidDetailsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView back;
    /**
     * From bindings[14], the view with id become_admin_request, passed second since the arguments
     * run alphabetically.
     */
    @NonNull
    public final AppCompatTextView becomeAdminRequest;
    @NonNull
    public final AppCompatTextView contact;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView direction;
    @NonNull
    public final FloatingActionButton fab;
    /**
     * From bindings[12], the view with id incorrect_time; a ShimmerTextView, not a plain text
     * view, like suggestTime from bindings[13].
     */
    @NonNull
    public final ShimmerTextView incorrectTime;
    @NonNull
    public final AppCompatTextView info;
    @NonNull
    public final AppCompatTextView lastUpdate;
    @NonNull
    public final AppCompatTextView map;
    /**
     * From bindings[4], the view with id masjid_adddress.
     */
    @NonNull
    public final AppCompatTextView masjidAdddress;
    @NonNull
    public final AppCompatTextView masjidName;
    /**
     * From bindings[11]; the binding sets no adapter or data on it, so the owner supplies them.
     */
    @NonNull
    public final RecyclerView namazTimesList;
    @NonNull
    public final AppCompatTextView share;
    @NonNull
    public final ShimmerTextView suggestTime;

    /**
     * Argument order is alphabetical by field, so the Impl's slot numbers arrive out of order:
     * back is slot 2, becomeAdminRequest slot 14, contact slot 5. A new view needs its argument
     * placed by name here and in the Impl's call.
     */
    protected ActivityMasjidDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppCompatImageView back
        , AppCompatTextView becomeAdminRequest
        , AppCompatTextView contact
        , LinearLayout container
        , AppCompatTextView direction
        , FloatingActionButton fab
        , ShimmerTextView incorrectTime
        , AppCompatTextView info
        , AppCompatTextView lastUpdate
        , AppCompatTextView map
        , AppCompatTextView masjidAdddress
        , AppCompatTextView masjidName
        , RecyclerView namazTimesList
        , AppCompatTextView share
        , ShimmerTextView suggestTime
    ) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.becomeAdminRequest = becomeAdminRequest;
        this.contact = contact;
        this.container = container;
        this.direction = direction;
        this.fab = fab;
        this.incorrectTime = incorrectTime;
        this.info = info;
        this.lastUpdate = lastUpdate;
        this.map = map;
        this.masjidAdddress = masjidAdddress;
        this.masjidName = masjidName;
        this.namazTimesList = namazTimesList;
        this.share = share;
        this.suggestTime = suggestTime;
    }

    @NonNull
    public static ActivityMasjidDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMasjidDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMasjidDetailsBinding>inflate(inflater, R.layout.activity_masjid_details, root, attachToRoot, bindingComponent);
    }
    public static ActivityMasjidDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes through the library to DataBinderMapper.getDataBinder; a view whose root tag isn't
     * "layout/activity_masjid_details_0" gets an IllegalArgumentException.
     */
    public static ActivityMasjidDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMasjidDetailsBinding)bind(bindingComponent, view, R.layout.activity_masjid_details);
    }
}
