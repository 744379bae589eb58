/*
 * Gives typed access to the sign-up form views of fragment_signup: the name, mobile and password
 * EditTexts, the Button buttonSignup and the TextView login. The inflate overloads create a new
 * tree through DataBindingUtil, and the bind overloads wrap one that already exists. The shorter
 * form of each passes the default DataBindingComponent to the longer one. A subclass passes the
 * five views to the protected constructor, which stores them in final fields.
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
import android.widget.TextView;

import com.dalroza.R;

public abstract class FragmentSignupBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonSignup;
    @NonNull
    public final TextView login;
    @NonNull
    public final EditText mobile;
    @NonNull
    public final EditText name;
    @NonNull
    public final EditText password;

    /**
     * Parameters are in alphabetical order of field name. Three of them are EditText, so putting
     * mobile, name and password in the wrong positions would compile yet bind the wrong fields.
     */
    protected FragmentSignupBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button buttonSignup
        , TextView login
        , EditText mobile
        , EditText name
        , EditText password
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonSignup = buttonSignup;
        this.login = login;
        this.mobile = mobile;
        this.name = name;
        this.password = password;
    }

    @NonNull
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A true attachToRoot adds the tree to root. A null root means no parent layout params are
        // applied.
        return DataBindingUtil.<FragmentSignupBinding>inflate(inflater, R.layout.fragment_signup, root, attachToRoot, bindingComponent);
    }
    public static FragmentSignupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSignupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from fragment_signup, the layout id passed here.
        return (FragmentSignupBinding)bind(bindingComponent, view, R.layout.fragment_signup);
    }
}
