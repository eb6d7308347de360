/*
 * Holds one playable item's metadata and its UI status flags for download, playback and existence,
 * and carries it between Android components as a Parcelable. The parcel constructor reads fields
 * back in exactly the order writeToParcel writes them. CREATOR is the entry point Android uses to
 * rebuild instances.
 */
package com.dalneren.gurdwarabanglasahib.util

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.DALNEREN.GurdwaraBanglaSahib.R

@Keep
data class MediaInfo(
        var name: String = "",
        var liveAudioSource: String = ""
) : Parcelable {
    /**
     * Nullable so that a null index survives the parcel round trip; it defaults to -1.
     */
    var index: Int? = -1
    var baaniName: String = ""
    var downloadLink: String = ""
    var filePath: String = ""
    var title: String = ""
    var subTitle: String = ""
    /**
     * These drawable ids are not written to the parcel, so a rebuilt instance gets the same fixed
     * defaults.
     */
    val resIdIcon: Int = R.drawable.splash
    val resIdSmallIcon: Int = R.drawable.icon
    var isExist: Boolean = false
    var isPlaying: Boolean = false
    var textStatus: String = ""
    var isDownloading: Boolean = false

    /**
     * The read order must match writeToParcel exactly: two strings, index, five strings, two
     * flags, textStatus, then the last flag. Any reorder shifts every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString().toString(),
            parcel.readString().toString()
            ) {
        // The safe cast yields null if the stored value is null or not an Int.
        index = parcel.readValue(Int::class.java.classLoader) as? Int
        baaniName = parcel.readString().toString()
        downloadLink = parcel.readString().toString()
        filePath = parcel.readString().toString()
        title = parcel.readString().toString()
        subTitle = parcel.readString().toString()
        // Booleans travel as one byte each, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        isExist = parcel.readByte() != 0.toByte()
        isPlaying = parcel.readByte() != 0.toByte()
        textStatus = parcel.readString().toString()
        isDownloading = parcel.readByte() != 0.toByte()
    }

    /**
     * Equality rests only on name and liveAudioSource. Items that differ in index, paths or status
     * flags still compare equal, so sets and maps treat them as one entry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaInfo) return false

        if (name != other.name) return false
        if (liveAudioSource != other.liveAudioSource) return false

        return true
    }

    /**
     * Hashes the same two fields as equals, so equal items always share a hash code.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + liveAudioSource.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(liveAudioSource)
        // writeValue records a type tag alongside the value, which lets readValue restore a null
        // index.
        parcel.writeValue(index)
        parcel.writeString(baaniName)
        parcel.writeString(downloadLink)
        parcel.writeString(filePath)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeByte(if (isExist) 1 else 0)
        parcel.writeByte(if (isPlaying) 1 else 0)
        parcel.writeString(textStatus)
        parcel.writeByte(if (isDownloading) 1 else 0)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaInfo> {
        override fun createFromParcel(parcel: Parcel): MediaInfo {
            return MediaInfo(parcel)
        }

        override fun newArray(size: Int): Array<MediaInfo?> {
            return arrayOfNulls(size)
        }
    }

}
