/*
 * List reply whose masjid_list array Gson fills with Masjid objects.
 */
package com.dalroza.model

import com.google.gson.annotations.SerializedName

class MasjidListResponse : BaseResponse() {
    @SerializedName(value = "masjid_list")
    lateinit var masjidList: ArrayList<Masjid>

}
