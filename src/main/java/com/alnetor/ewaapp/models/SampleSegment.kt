/*
 * Holds a phrase segment with an optional number, its range and its word occurrences, filled by
 * Gson and passed as a Parcelable. writeToParcel and createFromParcel must keep the same order:
 * phrase, a presence flag, the number if present, the range, the occurrence count, then each
 * occurrence.
 */
package com.alnetor.ewaapp.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SampleSegment(
    @SerializedName("phrase") val phrase: String = "",
    @SerializedName("number") val number: Int? = 0,
    @SerializedName("range") val range: SampleSegmentRange,
    @SerializedName("occurrences") val occurrences: List<SampleSegmentOccurrency>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SampleSegment> {
        override fun createFromParcel(parcel: Parcel): SampleSegment {
            return SampleSegment(
                phrase = parcel.readString()!!,
                number =
                if (parcel.readInt() != 0) parcel.readInt()
                else null,
                range = SampleSegmentRange.createFromParcel(parcel),
                occurrences = MutableList(parcel.readInt()) {
                    SampleSegmentOccurrency.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<SampleSegment?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(phrase)
            if (number != null) {
                writeInt(1)
                writeInt(number)
            } else {
                writeInt(0)
            }
            range.writeToParcel(this, 0)
            writeInt(occurrences.size)
            occurrences.forEach { it.writeToParcel(this, 0) }
        }
    }
}
