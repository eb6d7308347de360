/*
 * Pairs an integer resource id and a title with a list of Gurudwaras, and parcels all three in the
 * fixed order int, string, typed list.
 */
package com.dalneren.gurdwarabanglasahib.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class HomeItems(
    val resId : Int,
    val title : String?,
    val gurudwaraList : List<Gurudwaras>
) : Parcelable {
    /**
     * Passing Gurudwaras supplies its companion CREATOR. The !! holds because writeToParcel always
     * writes a non-null list.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString(), parcel.createTypedArrayList(Gurudwaras)!!) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resId)
        parcel.writeString(title)
        parcel.writeTypedList(gurudwaraList)
    }

    companion object CREATOR : Parcelable.Creator<HomeItems> {
        override fun createFromParcel(parcel: Parcel): HomeItems {
            return HomeItems(parcel)
        }

        override fun newArray(size: Int): Array<HomeItems?> {
            return arrayOfNulls(size)
        }
    }

}
