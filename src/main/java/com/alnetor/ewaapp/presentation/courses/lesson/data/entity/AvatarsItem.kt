/*
 * Keeps a dialog's two avatars and flattens them into a parcel by writing each ThumbnailItem's six
 * strings in turn, the mate first and then the user.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Pictures of the two speakers of a dialog: the mate (left) and the user (right).
 */
data class AvatarsItem(
    @SerializedName("mate") val mate: ThumbnailItem,
    @SerializedName("user") val user: ThumbnailItem
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AvatarsItem> {
        /**
         * Reads in the same order writeToParcel writes, mate then user, so swapping either side
         * would swap the avatars.
         */
        override fun createFromParcel(parcel: Parcel): AvatarsItem = AvatarsItem(
            ThumbnailItem.createFromParcel(parcel),
            ThumbnailItem.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<AvatarsItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the fields directly, with no class name or null marker, so both avatars must be
        // non-null.
        mate.writeToParcel(parcel, flags)
        user.writeToParcel(parcel, flags)
    }
}
