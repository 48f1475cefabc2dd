/*
 * Holds one playlist url that Gson fills from JSON and that is passed between Android components
 * as a Parcelable made of that single string.
 */
package com.alnetor.ewaapp.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PlaylistItem(
    @SerializedName("url") val url: String? = ""
): Parcelable {
    companion object CREATOR : Parcelable.Creator<PlaylistItem> {
        override fun createFromParcel(parcel: Parcel): PlaylistItem {
            // readString can return null, and the nullable url accepts it.
            return PlaylistItem(parcel.readString())
        }

        override fun newArray(size: Int): Array<PlaylistItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }
}
