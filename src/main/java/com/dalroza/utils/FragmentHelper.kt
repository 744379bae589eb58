/*
 * Fragment transactions on an activity's support FragmentManager. The helpers differ in add versus
 * replace and in whether the change joins the back stack. Every commit uses
 * commitAllowingStateLoss, so nothing throws after state is saved. A change made then can be lost
 * if the activity is recreated.
 */
package com.dalroza.utils

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager

fun addFragment(activity: FragmentActivity, containerViewId: Int, fragment: Fragment) {
    val fragmentManager = activity.supportFragmentManager
    val ft = fragmentManager.beginTransaction()
    ft.add(containerViewId, fragment)
    ft.commitAllowingStateLoss()
}

fun replaceFragmentWithoutBackStack(activity: FragmentActivity, containerViewId: Int, fragment: Fragment) {
    val fragmentManager = activity.supportFragmentManager
    val ft = fragmentManager.beginTransaction()
    ft.replace(containerViewId, fragment)
    ft.commitAllowingStateLoss()
}

fun addFragment(activity: FragmentActivity, containerViewId: Int, fragment: Fragment, tag: String) {
    val fragmentManager = activity.supportFragmentManager
    val ft = fragmentManager.beginTransaction()
    ft.add(containerViewId, fragment)
    ft.addToBackStack(tag)
    ft.commitAllowingStateLoss()
}

fun replaceFragment(
    activity: FragmentActivity,
    containerViewId: Int,
    fragment: Fragment,
    tag: String
) {
    val fragmentManager = activity.supportFragmentManager
    // Flag 0 pops down to the entry named tag and keeps that entry. An unknown tag pops nothing.
    // The replace below is not added to the back stack.
    fragmentManager.popBackStackImmediate(tag, 0)
    val ft = fragmentManager.beginTransaction()
    ft.replace(containerViewId, fragment, tag)
    ft.commitAllowingStateLoss()
}

fun clearBackStack(activity: FragmentActivity) {
    try {
        val fragmentManager = activity.supportFragmentManager
        // A null name with INCLUSIVE pops every entry. If state is already saved, the
        // IllegalStateException is swallowed and the stack stays unchanged.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    } catch (ise: java.lang.IllegalStateException) {
    }
}

fun replaceFragment(activity: FragmentActivity, containerViewId: Int, fragment: Fragment) {
    val fragmentManager = activity.supportFragmentManager
    val ft = fragmentManager.beginTransaction()
    ft.replace(containerViewId, fragment)
    // The entry has no name, so it can only be popped in order, not by tag.
    ft.addToBackStack(null)
    ft.commitAllowingStateLoss()
}
