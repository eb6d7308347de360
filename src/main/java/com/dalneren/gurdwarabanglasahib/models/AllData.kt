/*
 * Gson model of the top-level JSON payload, each property filled from its annotated key;
 * reflective filling can leave a non-null list null when the key is missing.
 */
package com.dalneren.gurdwarabanglasahib.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AllData(
    @SerializedName("HistoricalGurdwaras") var historicalGurdwaras: List<Gurudwaras>,
    @SerializedName("GurpurabHistoricalDays") var gurpurabHistoricalDays: List<GurpurabAndHistoricalDays>,
    @SerializedName("AboutUsText") var aboutUsText: String?,
    @SerializedName("NitnameDownloadLink") var nitnameDownloadLink: String?,
    @SerializedName("SangatServices") var sangatServices: String?
)
