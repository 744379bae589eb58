/*
 * Gives typed access to the three text views of the notification details layout: body,
 * notificationDate and title. The static inflate and bind overloads all end in the data binding
 * library with R.layout.fragment_notification_details and fill in
 * DataBindingUtil.getDefaultComponent() where no component is passed. The library returns the
 * concrete subclass, which hands the three views to the protected constructor.
 */
package com.dalroza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalroza.R;

public abstract class FragmentNotificationDetailsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView body;
    @NonNull
    public final AppCompatTextView notificationDate;
    @NonNull
    public final AppCompatTextView title;

    /**
     * The subclass passes the three views in this order after localFieldCount; they are stored as
     * final fields once the parent constructor returns.
     */
    protected FragmentNotificationDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppCompatTextView body
        , AppCompatTextView notificationDate
        , AppCompatTextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.body = body;
        this.notificationDate = notificationDate;
        this.title = title;
    }

    @NonNull
    public static FragmentNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentNotificationDetailsBinding>inflate(inflater, R.layout.fragment_notification_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and leaves the tree detached, so the caller must add getRoot()
        // to a container to show it.
        return DataBindingUtil.<FragmentNotificationDetailsBinding>inflate(inflater, R.layout.fragment_notification_details, null, false, bindingComponent);
    }
    public static FragmentNotificationDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNotificationDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Works only on a view inflated from fragment_notification_details; the library checks it
        // against that layout id, and the result is cast to this type.
        return (FragmentNotificationDetailsBinding)bind(bindingComponent, view, R.layout.fragment_notification_details);
    }
}
