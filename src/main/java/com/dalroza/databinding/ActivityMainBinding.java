/*
 * Typed binding for activity_main, exposing its drawer layout, toolbar, ad view, bottom navigation
 * and navigation view as public final fields. inflate builds the layout through DataBindingUtil,
 * with the caller's component or the default one, and bind wraps a view already inflated from it;
 * both end in DataBinderMapper, which checks the root tag against activity_main.
 * ActivityMainBindingImpl fills the fields through the protected constructor.
 */
package com.dalroza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.gms.ads.AdView;

import com.dalroza.R;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final AdView adView;
    @NonNull
    public final BottomNavigationView bottomView;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters follow the fields' alphabetical order, not the slot order of the Impl's id table,
     * so each argument must be matched to its field by type and name when views are added or
     * removed.
     */
    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AdView adView
        , BottomNavigationView bottomView
        , DrawerLayout drawerLayout
        , NavigationView navigationView
        , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.bottomView = bottomView;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
    }
}
