/*
 * Marks one word occurrence by its id, length, start and end. Gson fills it, and it goes through a
 * Parcel as a string followed by three ints.
 */
package com.alnetor.ewaapp.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SampleSegmentOccurrency(
    @SerializedName("wordId") val wordId: String = "",
    @SerializedName("length") val length: Int = 0,
    @SerializedName("start") val start: Int = 0,
    @SerializedName("end") val end: Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SampleSegmentOccurrency> {
        override fun createFromParcel(parcel: Parcel): SampleSegmentOccurrency {
            // Reads fields in the order writeToParcel writes them: wordId, length, start, end.
            // Swapping any two int reads would silently mix up the values, and readString()!!
            // throws if the string read back is null.
            return SampleSegmentOccurrency(
                wordId = parcel.readString()!!,
                length = parcel.readInt(),
                start = parcel.readInt(),
                end = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SampleSegmentOccurrency?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(wordId)
            writeInt(length)
            writeInt(start)
            writeInt(end)
        }
    }
}
