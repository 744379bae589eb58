/*
 * Typed handle to the mosque list layout, holding its floating filter button, RecyclerView,
 * empty-state text and progress bar as final fields. Callers get an instance through the static
 * inflate or bind methods. Each overload without a DataBindingComponent fills in
 * DataBindingUtil.getDefaultComponent(), and all of them end in the library with
 * R.layout.fragment_masjid_list, which yields the concrete subclass that fills these fields. The
 * constructor is protected so that only a subclass supplies the views.
 */
package com.dalroza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.dalroza.R;

public abstract class FragmentMasjidListBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton filter;
    @NonNull
    public final RecyclerView mosqueList;
    @NonNull
    public final AppCompatTextView noRecord;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * localFieldCount tells ViewDataBinding how many observed fields to track; the subclass passes
     * 0.
     */
    protected FragmentMasjidListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FloatingActionButton filter
        , RecyclerView mosqueList
        , AppCompatTextView noRecord
        , ProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.filter = filter;
        this.mosqueList = mosqueList;
        this.noRecord = noRecord;
        this.progressBar = progressBar;
    }

    @NonNull
    public static FragmentMasjidListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMasjidListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMasjidListBinding>inflate(inflater, R.layout.fragment_masjid_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMasjidListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMasjidListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMasjidListBinding>inflate(inflater, R.layout.fragment_masjid_list, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated; the view must come from fragment_masjid_list.
     */
    public static FragmentMasjidListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMasjidListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the library returning the binding class registered for this layout
        // id.
        return (FragmentMasjidListBinding)bind(bindingComponent, view, R.layout.fragment_masjid_list);
    }
}
