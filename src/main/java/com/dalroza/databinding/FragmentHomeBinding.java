/*
 * Gives typed access to the eight views of the fragment_home layout: a CustomAnalogClock, a
 * LinearLayout named background, four AppCompatTextViews, a ProgressBar and a RecyclerView. The
 * inflate overloads create the tree through DataBindingUtil, and the bind overloads attach to one
 * that already exists. Each shorter overload passes the default DataBindingComponent to its longer
 * form. A subclass locates the views and passes them to the protected constructor, which keeps
 * each in a final field. Callers can then set text, an adapter or visibility without looking views
 * up by id.
 */
package com.dalroza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.tomerrosenfeld.customanalogclockview.CustomAnalogClock;

import com.dalroza.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final CustomAnalogClock analogClock;
    @NonNull
    public final LinearLayout background;
    @NonNull
    public final AppCompatTextView englishDate;
    @NonNull
    public final AppCompatTextView hijriDate;
    @NonNull
    public final AppCompatTextView nextNamazName;
    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final AppCompatTextView remaining;
    @NonNull
    public final RecyclerView rvTiming;

    /**
     * Parameters are in alphabetical order of field name, which differs from the layout's id
     * order. The four AppCompatTextView parameters share a type, so passing them in the wrong
     * positions would compile but bind the wrong views.
     */
    protected FragmentHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CustomAnalogClock analogClock
        , LinearLayout background
        , AppCompatTextView englishDate
        , AppCompatTextView hijriDate
        , AppCompatTextView nextNamazName
        , ProgressBar progressbar
        , AppCompatTextView remaining
        , RecyclerView rvTiming
    ) {
        super(bindingComponent, root, localFieldCount);
        this.analogClock = analogClock;
        this.background = background;
        this.englishDate = englishDate;
        this.hijriDate = hijriDate;
        this.nextNamazName = nextNamazName;
        this.progressbar = progressbar;
        this.remaining = remaining;
        this.rvTiming = rvTiming;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A true attachToRoot adds the new tree to root. With a null root, no parent layout params
        // are applied.
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from fragment_home, the layout id passed here.
        return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
    }
}
