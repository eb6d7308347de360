/*
 * A notification record that Gson fills from JSON and that Android can pass as a Parcelable.
 * writeToParcel writes its three nullable strings and the parcel constructor reads them back,
 * reached through CREATOR.
 */
package com.dalneren.gurdwarabanglasahib.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DalnerenNotification(
    @SerializedName("NotificationContents") var notificationContents: String?,
    @SerializedName("NotificationSubject") var notificationSubject: String?,
    @SerializedName("RecordDate") var recordDate: String?
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order: contents, subject, then date.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notificationContents)
        parcel.writeString(notificationSubject)
        parcel.writeString(recordDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR field by name to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<DalnerenNotification> {
        override fun createFromParcel(parcel: Parcel): DalnerenNotification {
            return DalnerenNotification(parcel)
        }

        override fun newArray(size: Int): Array<DalnerenNotification?> {
            return arrayOfNulls(size)
        }
    }

}
