/*
 * Shared-preference file name and keys; the push listener reads USER_ID, LOGIN_STATUS and
 * DEVICE_TOKEN.
 */
package com.dalroza.utils

const val SHARED_PREF_NAME = "namazkhabri"


const val USER_ID = "user_id"
const val LOGIN_STATUS = "login_status"
const val NAME = "name"
const val MOBILE_NUMBER = "phone"
const val DEVICE_TOKEN = "device_token"
const val MY_MASJID_ID = "my_masjid_id"
