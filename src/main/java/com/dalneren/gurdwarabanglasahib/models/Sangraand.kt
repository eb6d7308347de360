/*
 * Gson model with a date and a file name; only date is var and can be changed after parsing.
 */
package com.dalneren.gurdwarabanglasahib.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Sangraand(
    @SerializedName("Date") var date: String?,
    @SerializedName("FileName") val fileName: String?
)
