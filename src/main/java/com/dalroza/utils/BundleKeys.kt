/*
 * Intent extra keys and screen-type values used between activities. Top-level constants name
 * extras, and the companion values are what goes under SCREEN_TYPE.
 */
package com.dalroza.utils

const val MASJID_LIST_MODE = "masjid_list_mode"
const val MASJID_DETAILS = "masjid_details"
const val NAMAZ_TIME = "namaz_time"
const val OTP = "otp"
const val SEARCH_QUERY = "query"

const val NOTIFICATION_TITLE = "notification_title"
/**
 * Equal in value to BundleKeys.NOTIFICATION_DETAILS, so either one matches that screen type.
 */
const val NOTIFICATION_DETAILS = "notification_details"
const val NOTIFICATION_DATE = "notification_date"

interface BundleKeys {

    companion object {
        /**
         * Extra key whose value picks the screen, one of the strings below.
         */
        val SCREEN_TYPE = "screen_type"

        val MY_MASJID = "my_masjid"
        val FAV_MASJID = "fav_masjid"
        val ISLAMIC_CALENDAR = "islamic_calendar"
        val RAMDAAN_CALENDAR = "ramdaan_calendar"
        val ADD_MASJID = "add_masjid"
        val CONTACT_US = "contact_us"
        val HELP = "help"
        val NOTIFICATION_LIST = "notification_list"
        val NOTIFICATION_DETAILS = "notification_details"
        val ABOUT_US = "about_us"
    }

}
