/*
 * Gives typed access to the OTP field and verify button of the fragment_verify_otp layout. The
 * inflate overloads build a new view tree with DataBindingUtil, and the bind overloads wrap an
 * existing one. The shorter form of each passes the default DataBindingComponent to the longer
 * one. A subclass finds both views and passes them to the protected constructor, which keeps them
 * in final fields.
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

public abstract class FragmentVerifyOtpBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonVerify;
    @NonNull
    public final EditText otp;

    /**
     * Both views must be found before construction, since the fields are final and marked NonNull.
     */
    protected FragmentVerifyOtpBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button buttonVerify
        , EditText otp
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonVerify = buttonVerify;
        this.otp = otp;
    }

    @NonNull
    public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the tree is added to root. A null root means no parent layout
        // params are applied.
        return DataBindingUtil.<FragmentVerifyOtpBinding>inflate(inflater, R.layout.fragment_verify_otp, root, attachToRoot, bindingComponent);
    }
    public static FragmentVerifyOtpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentVerifyOtpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from fragment_verify_otp, the layout id passed
        // here.
        return (FragmentVerifyOtpBinding)bind(bindingComponent, view, R.layout.fragment_verify_otp);
    }
}
