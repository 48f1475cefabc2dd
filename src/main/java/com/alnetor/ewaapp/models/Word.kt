/*
 * Holds a word entry that Gson fills from the `@SerializedName` keys and that can be passed
 * through a Parcel. `writeToParcel` writes the seven fields in declaration order. The private
 * Parcel constructor, reached through the CREATOR companion, reads them back in that same order.
 */
package com.alnetor.ewaapp.models

import android.os.Parcel
import android.os.Parcelable
import com.alnetor.ewaapp.api.models.FileModel
import com.google.gson.annotations.SerializedName

data class Word(
    @SerializedName("_id") val wordId: String = "",
    @SerializedName("origin") val origin: String = "",
    @SerializedName("transcription") val transcription: String = "",
    @SerializedName("audio") var audio: FileModel? = null,
    @SerializedName("meanings") val meanings: List<String> = emptyList(),
    @SerializedName("status") val status: String = "",
    @SerializedName("state") val state: String = ""
) : Parcelable {
    /**
     * Reads must follow exactly the order `writeToParcel` writes. The `!!` assertions hold because
     * the non-null String and List fields are always written as non-null values.
     */
    private constructor(parcel: Parcel) : this(
        wordId = parcel.readString()!!,
        origin = parcel.readString()!!,
        transcription = parcel.readString()!!,
        audio = parcel.readParcelable(Word::class.java.classLoader),
        meanings = parcel.createStringArrayList()!!,
        status = parcel.readString()!!,
        state = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wordId)
        parcel.writeString(origin)
        parcel.writeString(transcription)
        parcel.writeParcelable(audio, flags)
        parcel.writeStringList(meanings)
        parcel.writeString(status)
        parcel.writeString(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Word a static CREATOR field, which is the field Parcel
     * unmarshalling looks for on a Parcelable class.
     */
    companion object CREATOR : Parcelable.Creator<Word> {
        override fun createFromParcel(parcel: Parcel): Word {
            return Word(parcel)
        }

        override fun newArray(size: Int): Array<Word?> {
            return arrayOfNulls(size)
        }
    }
}
