/*
 * Gives typed access to the views of the fragment_login layout: the mobile and password EditTexts,
 * the Button buttonLogin, the LinearLayout llSignUp and the TextView tvForgetPass. The inflate
 * overloads create the tree through DataBindingUtil, and the bind overloads wrap an existing tree.
 * The shorter form of each passes the default DataBindingComponent. A subclass supplies the five
 * views to the protected constructor, which keeps them in final fields. Callers can then attach
 * listeners and read input directly.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalroza.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonLogin;
    @NonNull
    public final LinearLayout llSignUp;
    @NonNull
    public final EditText mobile;
    @NonNull
    public final EditText password;
    @NonNull
    public final TextView tvForgetPass;

    /**
     * Views arrive in alphabetical order of field name. Two of them are EditText, so swapping
     * mobile and password would compile and bind the wrong fields.
     */
    protected FragmentLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button buttonLogin
        , LinearLayout llSignUp
        , EditText mobile
        , EditText password
        , TextView tvForgetPass
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonLogin = buttonLogin;
        this.llSignUp = llSignUp;
        this.mobile = mobile;
        this.password = password;
        this.tvForgetPass = tvForgetPass;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new tree joins root. A null root means no parent layout
        // params are applied.
        return DataBindingUtil.<FragmentLoginBinding>inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }
    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from fragment_login, the layout id passed here.
        return (FragmentLoginBinding)bind(bindingComponent, view, R.layout.fragment_login);
    }
}
