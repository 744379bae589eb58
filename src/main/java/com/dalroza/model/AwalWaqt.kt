/*
 * Gson model of a prayer-times reply: an items array in which each entry holds six time strings.
 */
package com.dalroza.model

import com.google.gson.annotations.SerializedName

class AwalWaqt {
    @SerializedName("items")
    lateinit var awalWaqtList: List<Time>

    /**
     * Kotlin names differ from the JSON keys, so the SerializedName values must match the payload.
     */
    public open class Time {
        @SerializedName("fajr")
        lateinit var fajir: String

        @SerializedName("shurooq")
        lateinit var sunrise: String

        @SerializedName("dhuhr")
        lateinit var zohor: String

        @SerializedName("asr")
        lateinit var asir: String

        @SerializedName("maghrib")
        lateinit var maghrib: String

        @SerializedName("isha")
        lateinit var isha: String
    }
}
