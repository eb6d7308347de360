/*
 * Gson model of one news item. All fields are nullable, and a key absent from the JSON leaves its
 * field null.
 */
package com.dalneren.gurdwarabanglasahib.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewsAndEvents(
    @SerializedName("Name") val name: String?,
    @SerializedName("Description") val description: String?,
    @SerializedName("Photo") val photo: String?
)
