/*
 * Typed binding for fragment_add_masjid, exposing five EditText fields and the llCreate
 * LinearLayout as public final views. FragmentAddMasjidBindingImpl builds it from the mapped view
 * array through the protected constructor; inflate creates the layout with DataBindingUtil, and
 * bind wraps an existing view after DataBinderMapper matches its root tag to this layout.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalroza.R;

public abstract class FragmentAddMasjidBinding extends ViewDataBinding {

    @NonNull
    public final EditText address;
    @NonNull
    public final EditText contactNo;
    @NonNull
    public final EditText description;
    @NonNull
    public final EditText landmark;
    /**
     * From bindings[6], the view with id llCreate; a LinearLayout, not an EditText like the other
     * fields.
     */
    @NonNull
    public final LinearLayout llCreate;
    @NonNull
    public final EditText name;

    /**
     * Arguments follow the fields alphabetically, so the Impl passes slots 2, 4, 5, 3, 6, 1 in
     * that order; a new view has to be slotted by name in both places.
     */
    protected FragmentAddMasjidBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText address
        , EditText contactNo
        , EditText description
        , EditText landmark
        , LinearLayout llCreate
        , EditText name
    ) {
        super(bindingComponent, root, localFieldCount);
        this.address = address;
        this.contactNo = contactNo;
        this.description = description;
        this.landmark = landmark;
        this.llCreate = llCreate;
        this.name = name;
    }

    @NonNull
    public static FragmentAddMasjidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddMasjidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentAddMasjidBinding>inflate(inflater, R.layout.fragment_add_masjid, root, attachToRoot, bindingComponent);
    }
    public static FragmentAddMasjidBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddMasjidBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAddMasjidBinding)bind(bindingComponent, view, R.layout.fragment_add_masjid);
    }
}
