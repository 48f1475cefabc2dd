/*
 * Parcels an example as two strings, the sentence first and then its translation. Either may be
 * null.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An example sentence for a word and its translation.
 */
data class WordExampleItem(
    @SerializedName("origin") val exampleOrigin: String?,
    @SerializedName("translation") val exampleTranslation: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<WordExampleItem> {
        /**
         * The first string read is the example and the second its translation, matching
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): WordExampleItem =
            WordExampleItem(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<WordExampleItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(exampleOrigin)
        parcel.writeString(exampleTranslation)
    }
}
