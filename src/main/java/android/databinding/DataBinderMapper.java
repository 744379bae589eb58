/*
 * Turns a layout id and an inflated root view into that layout's generated binding object. The
 * static LAYOUT_IDS table maps each root-view tag string to its layout resource id and is filled
 * once in the static initializer, then only read. getDataBinder first checks the view's tag
 * against that table, then a switch on the id constructs the matching BindingImpl class, which
 * maps and holds the views itself. getLayoutId reads the same table from tag to id, and
 * convertBrIdToString names only the catch-all variable id.
 */
package android.databinding;

import android.view.View;

import com.dalroza.R;
import com.dalroza.databinding.*;

import java.util.HashMap;
import java.util.Map;

/**
 * As the data binding compiler generates it for com.android.databinding:library 1.3.x: one branch
 * per bound layout, found by layout id and checked by its root tag. DataBindingUtil does
 * "new DataBinderMapper()"; ViewDataBinding reads TARGET_MIN_SDK.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    /**
     * Keys are the tags a bound layout's root view carries: "layout/", the layout name, then "_0".
     * Each value is a resource id that the switch in getDataBinder has a case for, fifteen entries
     * for fifteen cases.
     */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();
    static {
        LAYOUT_IDS.put("layout/activity_account_0", R.layout.activity_account);
        LAYOUT_IDS.put("layout/activity_main_0", R.layout.activity_main);
        LAYOUT_IDS.put("layout/activity_masjid_details_0", R.layout.activity_masjid_details);
        LAYOUT_IDS.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
        LAYOUT_IDS.put("layout/fragment_add_masjid_0", R.layout.fragment_add_masjid);
        LAYOUT_IDS.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
        LAYOUT_IDS.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
        LAYOUT_IDS.put("layout/fragment_home_0", R.layout.fragment_home);
        LAYOUT_IDS.put("layout/fragment_login_0", R.layout.fragment_login);
        LAYOUT_IDS.put("layout/fragment_masjid_list_0", R.layout.fragment_masjid_list);
        LAYOUT_IDS.put("layout/fragment_more_0", R.layout.fragment_more);
        LAYOUT_IDS.put("layout/fragment_my_masjid_0", R.layout.fragment_my_masjid);
        LAYOUT_IDS.put("layout/fragment_notification_details_0", R.layout.fragment_notification_details);
        LAYOUT_IDS.put("layout/fragment_signup_0", R.layout.fragment_signup);
        LAYOUT_IDS.put("layout/fragment_verify_otp_0", R.layout.fragment_verify_otp);
    }

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Object tag = view.getTag();
        // A view not inflated from a bound layout has no tag, so it fails here before any lookup.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // HashMap.get takes the tag as an Object, so a tag that isn't a String, or isn't in the
        // table, yields null and the equals fails. It also fails when the tag belongs to another
        // layout: a root tagged "layout/fragment_home_0" requested as R.layout.fragment_login maps
        // to R.layout.fragment_home, which differs, so IllegalArgumentException is thrown.
        if (!Integer.valueOf(layoutId).equals(LAYOUT_IDS.get(tag))) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        // Reaching here means layoutId equals one of the table's values, and each of those values
        // has a case below.
        switch (layoutId) {
            case R.layout.activity_account:
                return new ActivityAccountBindingImpl(bindingComponent, view);
            case R.layout.activity_main:
                return new ActivityMainBindingImpl(bindingComponent, view);
            case R.layout.activity_masjid_details:
                return new ActivityMasjidDetailsBindingImpl(bindingComponent, view);
            case R.layout.fragment_about_us:
                return new FragmentAboutUsBindingImpl(bindingComponent, view);
            case R.layout.fragment_add_masjid:
                return new FragmentAddMasjidBindingImpl(bindingComponent, view);
            case R.layout.fragment_change_password:
                return new FragmentChangePasswordBindingImpl(bindingComponent, view);
            case R.layout.fragment_forgot_password:
                return new FragmentForgotPasswordBindingImpl(bindingComponent, view);
            case R.layout.fragment_home:
                return new FragmentHomeBindingImpl(bindingComponent, view);
            case R.layout.fragment_login:
                return new FragmentLoginBindingImpl(bindingComponent, view);
            case R.layout.fragment_masjid_list:
                return new FragmentMasjidListBindingImpl(bindingComponent, view);
            case R.layout.fragment_more:
                return new FragmentMoreBindingImpl(bindingComponent, view);
            case R.layout.fragment_my_masjid:
                return new FragmentMyMasjidBindingImpl(bindingComponent, view);
            case R.layout.fragment_notification_details:
                return new FragmentNotificationDetailsBindingImpl(bindingComponent, view);
            case R.layout.fragment_signup:
                return new FragmentSignupBindingImpl(bindingComponent, view);
            case R.layout.fragment_verify_otp:
                return new FragmentVerifyOtpBindingImpl(bindingComponent, view);
        }
        // Reached only for an id with no case above, which the tag check already rules out for
        // every table entry.
        return null;
    }

    /**
     * Returns null for any views and layout id, so no layout is bound through this multi-root
     * overload.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * A null tag and a tag missing from the table both give 0; for example
     * "layout/fragment_more_0" gives R.layout.fragment_more while "layout/fragment_more_1" gives
     * 0.
     */
    int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Only id 0 has a name, "_all"; every other id gives null.
     */
    String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
