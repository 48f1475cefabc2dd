/*
 * Holds an explainWord word and parcels it as three strings, a string list and a nullable nested
 * example, in that order.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The word an explainWord exercise teaches.
 */
data class WordItem(
    @SerializedName("_id") val id: String?,
    @SerializedName("origin") val origin: String?,
    @SerializedName("transcription") val transcription: String?,
    @SerializedName("meanings") val meanings: List<String>?,
    @SerializedName("example") val example: WordExampleItem?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<WordItem> {
        /**
         * The reads mirror writeToParcel: id, origin and transcription, then meanings (null if
         * written null), then the example through its class loader.
         */
        override fun createFromParcel(parcel: Parcel): WordItem = WordItem(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readParcelable(WordExampleItem::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<WordItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The order must match createFromParcel above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(origin)
        parcel.writeString(transcription)
        parcel.writeStringList(meanings)
        parcel.writeParcelable(example, flags)
    }
}
