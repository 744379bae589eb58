/*
 * Holds ten views of the fragment_my_masjid layout as final fields. Among them are a
 * CustomAnalogClock from the customanalogclockview library, several AppCompatTextView labels, the
 * RecyclerView rvTiming, a ProgressBar and the LinearLayout background. Instances come only from
 * the static inflate and bind methods, which substitute DataBindingUtil.getDefaultComponent() when
 * no component is passed and end in the library with R.layout.fragment_my_masjid. The library then
 * builds the concrete subclass, which supplies the views through the protected constructor, and
 * the class offers no setters for screen data.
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
import android.widget.TextView;

import com.dalroza.R;
import com.tomerrosenfeld.customanalogclockview.CustomAnalogClock;

public abstract class FragmentMyMasjidBinding extends ViewDataBinding {

    @NonNull
    public final CustomAnalogClock analogClock;
    @NonNull
    public final LinearLayout background;
    @NonNull
    public final AppCompatTextView englishDate;
    @NonNull
    public final AppCompatTextView hijriDate;
    @NonNull
    public final TextView masjidName;
    @NonNull
    public final AppCompatTextView nextNamazName;
    @NonNull
    public final AppCompatTextView noTimeFound;
    @NonNull
    public final ProgressBar progressLoader;
    @NonNull
    public final AppCompatTextView remaining;
    @NonNull
    public final RecyclerView rvTiming;

    /**
     * The parameters run in alphabetical order of field name, and the subclass must follow that
     * order when it maps its slots.
     */
    protected FragmentMyMasjidBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CustomAnalogClock analogClock
        , LinearLayout background
        , AppCompatTextView englishDate
        , AppCompatTextView hijriDate
        , TextView masjidName
        , AppCompatTextView nextNamazName
        , AppCompatTextView noTimeFound
        , ProgressBar progressLoader
        , AppCompatTextView remaining
        , RecyclerView rvTiming
    ) {
        super(bindingComponent, root, localFieldCount);
        this.analogClock = analogClock;
        this.background = background;
        this.englishDate = englishDate;
        this.hijriDate = hijriDate;
        this.masjidName = masjidName;
        this.nextNamazName = nextNamazName;
        this.noTimeFound = noTimeFound;
        this.progressLoader = progressLoader;
        this.remaining = remaining;
        this.rvTiming = rvTiming;
    }

    @NonNull
    public static FragmentMyMasjidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root supplies layout parameters and receives the view only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyMasjidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMyMasjidBinding>inflate(inflater, R.layout.fragment_my_masjid, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMyMasjidBinding inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent, which delegates to the two-argument overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyMasjidBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null and false leaves the new tree detached, so the caller must add
        // binding.getRoot() to a container to show it.
        return DataBindingUtil.<FragmentMyMasjidBinding>inflate(inflater, R.layout.fragment_my_masjid, null, false, bindingComponent);
    }
    public static FragmentMyMasjidBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyMasjidBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be a fragment_my_masjid root; the library's ViewDataBinding result is cast
        // to this type.
        return (FragmentMyMasjidBinding)bind(bindingComponent, view, R.layout.fragment_my_masjid);
    }
}
