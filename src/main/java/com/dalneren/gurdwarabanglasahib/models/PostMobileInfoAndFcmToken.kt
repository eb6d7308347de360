/*
 * Request body naming a device and its push token. The JSON keys come from the SerializedName
 * annotations, not the Kotlin names.
 */
package com.dalneren.gurdwarabanglasahib.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostMobileInfoAndFcmToken(
    @SerializedName("DeviceId") val deviceId: String?,
    @SerializedName("DeviceType") val deviceType: String?,
    @SerializedName("FcmToken") val fcmToken: String?
)
