/*
 * Holds a video's id and its playlist, and parcels them as a string followed by a nullable
 * parcelable in that order.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoItem(
    @SerializedName("_id") val id: String?,
    @SerializedName("playlist") val playlist: VideoPlaylistItem?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VideoItem> {
        /**
         * The reads mirror writeToParcel: the id string first and then the playlist, which may be
         * null.
         */
        override fun createFromParcel(parcel: Parcel): VideoItem = VideoItem(
            parcel.readString(),
            parcel.readParcelable(VideoPlaylistItem::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<VideoItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(playlist, flags)
    }
}
