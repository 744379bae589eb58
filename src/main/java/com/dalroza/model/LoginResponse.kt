/*
 * Login reply that adds a nested user_details object to the BaseResponse status and msg.
 */
package com.dalroza.model

import com.google.gson.annotations.SerializedName

class LoginResponse : BaseResponse() {
    @SerializedName("user_details")
    lateinit var userDetails: UserDetails

    /**
     * Each field is lateinit, so a key missing from the reply throws only when that field is first
     * read.
     */
    public class UserDetails {
        @SerializedName("id")
        lateinit var id: String

        @SerializedName("name")
        lateinit var name: String

        @SerializedName("phone")
        lateinit var phone: String

        @SerializedName("password")
        lateinit var password: String

        @SerializedName("my_masjid_id")
        lateinit var myMasjidId: String

    }
}
