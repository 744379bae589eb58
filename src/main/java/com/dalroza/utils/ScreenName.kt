/*
 * Integer ids that tell the login screen apart from the signup screen.
 */
package com.dalroza.utils

interface ScreenName {
    companion object {
        val LOGIN_FRAGMENT = 1
        val SIGNUP_FRAGMENT = 2
    }
}
