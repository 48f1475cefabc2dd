/*
 * Holds a start and end pair that SampleSegment writes into its own Parcel and reads back from it.
 */
package com.alnetor.ewaapp.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SampleSegmentRange(
    @SerializedName("start") val start: Int = 0,
    @SerializedName("end") val end: Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SampleSegmentRange> {
        override fun createFromParcel(parcel: Parcel): SampleSegmentRange {
            // The two ints are read in the order they were written. For start 3 and end 8,
            // writeToParcel stores 3 then 8, and these reads restore both to the same fields.
            return SampleSegmentRange(
                start = parcel.readInt(),
                end = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SampleSegmentRange?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(start)
            writeInt(end)
        }
    }
}
