/*
 * Detail reply holding one masjid and its own timing list, which Masjid's getters never read.
 */
package com.dalroza.model

import com.google.gson.annotations.SerializedName

class MasjidDetailsResponse : BaseResponse() {
    @SerializedName(value = "masjid_details")
    lateinit var masjidDetails: Masjid
    @SerializedName(value = "namaz_time")
    lateinit var namazTime: List<NamazTime>

}
