/*
 * Holds typed references to the password field, confirmation field and submit button of the
 * fragment_change_password layout, so callers use fields instead of looking views up by id. The
 * inflate overloads build a new view tree through DataBindingUtil, and the bind overloads wrap a
 * tree that already exists. The shorter form of each passes the default DataBindingComponent to
 * the longer one. A subclass finds the three views and passes them to the protected constructor,
 * which stores each in a final field.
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
import android.widget.Button;
import android.widget.EditText;

import com.dalroza.R;

public abstract class FragmentChangePasswordBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonChangePassword;
    @NonNull
    public final EditText confirmPassword;
    @NonNull
    public final EditText password;

    /**
     * localFieldCount goes straight to ViewDataBinding. All three views must already be found,
     * because the fields are final and marked NonNull.
     */
    protected FragmentChangePasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button buttonChangePassword
        , EditText confirmPassword
        , EditText password
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonChangePassword = buttonChangePassword;
        this.confirmPassword = confirmPassword;
        this.password = password;
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new tree is added to root. With a null root, no parent layout
        // params are applied to the inflated root.
        return DataBindingUtil.<FragmentChangePasswordBinding>inflate(inflater, R.layout.fragment_change_password, root, attachToRoot, bindingComponent);
    }
    public static FragmentChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id ties the result to fragment_change_password, and the cast assumes the view
        // was inflated from that layout.
        return (FragmentChangePasswordBinding)bind(bindingComponent, view, R.layout.fragment_change_password);
    }
}
