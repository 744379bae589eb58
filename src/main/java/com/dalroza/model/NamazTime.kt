/*
 * One named timing, which Masjid's getters match by namazName.
 */
package com.dalroza.model

import android.arch.persistence.room.Ignore

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NamazTime : Serializable {
    @SerializedName(value="namaz_name")
    lateinit var namazName: String

    @SerializedName(value="namaz_time")
    lateinit var namazTime: String

    /**
     * Room ignores these, and the keys above never fill them; reading one before it is assigned
     * throws.
     */
    @Ignore
    lateinit var namazHour: String
    @Ignore
    lateinit var namazMin: String

}
