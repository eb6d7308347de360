/*
 * A Gson-mapped date, file name and id that can also travel as a Parcelable. The two strings go
 * through the parcel as strings. The nullable id goes through as a boxed value, so a null id
 * survives the round trip.
 */
package com.dalneren.gurdwarabanglasahib.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GurpurabAndHistoricalDays(
    @SerializedName("Date") var date: String?,
    @SerializedName("FileName") val fileName: String?,
    @SerializedName("Id") val id: Int?
) : Parcelable {
    /**
     * Field order matches writeToParcel. The safe cast turns a null or non-Int value into a null
     * id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(fileName)
        // writeValue records a type tag, so a null id is written and read back as null.
        parcel.writeValue(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GurpurabAndHistoricalDays> {
        override fun createFromParcel(parcel: Parcel): GurpurabAndHistoricalDays {
            return GurpurabAndHistoricalDays(parcel)
        }

        override fun newArray(size: Int): Array<GurpurabAndHistoricalDays?> {
            return arrayOfNulls(size)
        }
    }
}
