/*
 * Shared reply base: a status flag that stays false when absent, plus a message.
 */
package com.dalroza.model

import com.google.gson.annotations.SerializedName

public open class BaseResponse {
    @SerializedName("status")
    var status: Boolean = false

    @SerializedName("msg")
    lateinit var message: String
}
