/*
 * List reply whose notifications array Gson fills with Notification objects.
 */
package com.dalroza.model

import com.google.gson.annotations.SerializedName

class NotificationListResponse : BaseResponse() {
    @SerializedName(value = "notifications")
    lateinit var notification: ArrayList<Notification>
}
