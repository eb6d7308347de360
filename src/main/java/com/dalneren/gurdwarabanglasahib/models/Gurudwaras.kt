/*
 * Holds one gurdwara's record. Gson fills each nullable string from the JSON key named in its
 * SerializedName, and Parcelable lets instances pass through a Parcel, such as inside an Intent.
 * @Keep stops shrinking from renaming or removing the fields that Gson finds by reflection.
 * Parceling is positional, so the Parcel constructor and writeToParcel must list the fourteen
 * fields in the same order.
 */
package com.dalneren.gurdwarabanglasahib.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Gurudwaras(
    @SerializedName("DefaultImage")
    val defaultImage: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("FacebookIconSource")
    val facebookIconSource: String?,
    @SerializedName("FacebookUrl")
    val facebookUrl: String?,
    @SerializedName("InstagramIconSource")
    val instagramIconSource: String?,
    @SerializedName("InstagramUrl")
    val instagramUrl: String?,
    @SerializedName("LiveAudioImageSource")
    val liveAudioImageSource: String?,
    @SerializedName("LiveAudioSource")
    var liveAudioSource: String?,
    @SerializedName("LiveVideoSource")
    val liveVideoSource: String?,
    @SerializedName("MapSource")
    val mapSource: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("YoutubeIconSource")
    val youtubeIconSource: String?,
    @SerializedName("YoutubeUrl")
    val youtubeUrl: String?,
    @SerializedName("HukamnamaUrl")
    val hukamnamaUrl: String?,
): Parcelable {
    /**
     * Reads the strings in declaration order. If this order drifts from writeToParcel, values land
     * in the wrong fields. A null written by writeString comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(defaultImage)
        parcel.writeString(description)
        parcel.writeString(facebookIconSource)
        parcel.writeString(facebookUrl)
        parcel.writeString(instagramIconSource)
        parcel.writeString(instagramUrl)
        parcel.writeString(liveAudioImageSource)
        // liveAudioSource is a var, so the receiver gets whatever value it holds at the moment of
        // parceling.
        parcel.writeString(liveAudioSource)
        parcel.writeString(liveVideoSource)
        parcel.writeString(mapSource)
        parcel.writeString(name)
        parcel.writeString(youtubeIconSource)
        parcel.writeString(youtubeUrl)
        parcel.writeString(hukamnamaUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Creator through a static field named CREATOR, and naming the companion
     * this way produces that field.
     */
    companion object CREATOR : Parcelable.Creator<Gurudwaras> {
        override fun createFromParcel(parcel: Parcel): Gurudwaras {
            return Gurudwaras(parcel)
        }

        override fun newArray(size: Int): Array<Gurudwaras?> {
            return arrayOfNulls(size)
        }
    }
}
