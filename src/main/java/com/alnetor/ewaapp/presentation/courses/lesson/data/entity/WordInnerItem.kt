package com.alnetor.ewaapp.presentation.courses.lesson.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One word of a composePairs exercise: its id (used in the content's word pairs), the word, its
 * meanings in the user's language and its audio.
 */
data class WordInnerItem(
    @SerializedName("_id") val wordPairItemId: String?,
    @SerializedName("origin") val wordPairOrigin: String?,
    @SerializedName("localizedMeanings") val localizedMeanings: List<String>?,
    @SerializedName("audio") val wordAudioUrl: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<WordInnerItem> {
        override fun createFromParcel(parcel: Parcel): WordInnerItem = WordInnerItem(
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<WordInnerItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wordPairItemId)
        parcel.writeString(wordPairOrigin)
        parcel.writeStringList(localizedMeanings)
        parcel.writeString(wordAudioUrl)
    }
}
