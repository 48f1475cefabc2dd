/*
 * Stores one picture's id and five size urls and parcels them as six strings in a fixed order.
 * AvatarsItem calls createFromParcel and writeToParcel directly, so that order is the whole
 * format.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One picture in several sizes. JSON keys: "_id", "ss" (extra small), "s", "m", "l", "xl".
 */
data class ThumbnailItem(
    @SerializedName("_id") val id: String?,
    @SerializedName("ss") val extraSmall: String?,
    @SerializedName("s") val small: String?,
    @SerializedName("m") val medium: String?,
    @SerializedName("l") val large: String?,
    @SerializedName("xl") val xlarge: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ThumbnailItem> {
        /**
         * The six reads match the writes below: id, extra small, small, medium, large and extra
         * large. Any of them may be null.
         */
        override fun createFromParcel(parcel: Parcel): ThumbnailItem = ThumbnailItem(
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<ThumbnailItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Changing this order breaks ThumbnailItem and both avatars in AvatarsItem.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(extraSmall)
        parcel.writeString(small)
        parcel.writeString(medium)
        parcel.writeString(large)
        parcel.writeString(xlarge)
    }
}
