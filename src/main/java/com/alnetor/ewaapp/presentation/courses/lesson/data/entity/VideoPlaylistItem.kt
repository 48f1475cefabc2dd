/*
 * Moves the three playlist urls through a Parcel as plain strings.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * HLS playlist urls of a video by quality.
 */
data class VideoPlaylistItem(
    @SerializedName("low") val low: String?,
    @SerializedName("medium") val medium: String?,
    @SerializedName("high") val high: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VideoPlaylistItem> {
        /**
         * The reads come in the order written: low, medium, high. A null url stays null.
         */
        override fun createFromParcel(parcel: Parcel): VideoPlaylistItem =
            VideoPlaylistItem(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<VideoPlaylistItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The order must match createFromParcel, or qualities get swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(low)
        parcel.writeString(medium)
        parcel.writeString(high)
    }
}
