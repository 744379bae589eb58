/*
 * Masjid list mode values and the name strings for prayer and sun times.
 */
package com.dalroza.utils

const val MASJID_LIST_MODE_ALL = "all"
const val MASJID_LIST_MODE_FAV = "fav"
const val MASJID_LIST_MODE_SEARCH = "search"

const val FAZIR = "Fajir"
const val SUNRISE = "Subah Sadiq"
const val DUHUR = "Zohar"
const val ASIR = "Asir"
const val MAGHRIB = "Magrib"
const val ISHA = "Isha"
const val GUROOB_AALTAB = "Guroob Aftab"
const val TUROOB_AALTAB = "Tuloob Aftab"
const val ZAWAL = "Zawaal"
const val ZUMA = "Jumah"
