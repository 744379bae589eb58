/*
 * Gson model holding only the query string of an API reply.
 */
package com.dalroza.model

import com.google.gson.annotations.SerializedName

class AwalWaqtAPIResponse {
    @SerializedName("query")
    lateinit var query: String
}
