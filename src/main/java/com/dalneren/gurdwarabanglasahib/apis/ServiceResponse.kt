/*
 * Gson maps the JSON keys statuscode, message and data onto the envelope that
 * Resource.fromResponse reads.
 */
package com.dalneren.gurdwarabanglasahib.apis

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServiceResponse<T>(
    @SerializedName("statuscode")
    val statusCode: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: T
)
