/*
 * One notification from JSON; every field is lateinit, so reading one whose key was absent throws.
 */
package com.dalroza.model

import com.google.gson.annotations.SerializedName

class Notification {
    @SerializedName(value = "id")
    lateinit var id: String

    @SerializedName(value = "title")
    lateinit var notificationTitle: String

    @SerializedName(value = "body")
    lateinit var notificationBody: String

    @SerializedName(value = "created_at")
    lateinit var notificationDate: String
}
