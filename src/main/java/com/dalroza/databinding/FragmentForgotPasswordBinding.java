/*
 * Gives typed access to the mobile-number field and send button of the fragment_forgot_password
 * layout. The inflate overloads build a new view tree with DataBindingUtil, and the bind overloads
 * wrap an existing one. The shorter form of each passes the default DataBindingComponent to the
 * longer one. A subclass finds the two views and passes them to the protected constructor, which
 * keeps them in final fields.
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

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonSendOtp;
    @NonNull
    public final EditText mobile;

    /**
     * Both views must be found before construction, since the fields are final and marked NonNull.
     */
    protected FragmentForgotPasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button buttonSendOtp
        , EditText mobile
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonSendOtp = buttonSendOtp;
        this.mobile = mobile;
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new tree is added to root. A null root means no parent layout
        // params are applied.
        return DataBindingUtil.<FragmentForgotPasswordBinding>inflate(inflater, R.layout.fragment_forgot_password, root, attachToRoot, bindingComponent);
    }
    public static FragmentForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id ties the result to fragment_forgot_password, and the cast assumes the view
        // came from that layout.
        return (FragmentForgotPasswordBinding)bind(bindingComponent, view, R.layout.fragment_forgot_password);
    }
}
