/*
 * Holds an exercise's text content as Gson reads it and moves it through a Parcel.
 * createFromParcel reads the fields back in exactly the order writeToParcel writes them, so a
 * field added to one side must be added to the other at the same place.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Text content of an exercise. Which fields are set depends on the exercise type.
 */
data class ContentItem(
    @SerializedName("text") val text: String?,
    @SerializedName("hint") val hint: String?,
    @SerializedName("answers") val answers: AnswersItem?,
    @SerializedName("extraBlocks") val extraBlocks: String?,
    @SerializedName("translation") val translation: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("messages") val messages: List<MessageItem>?,
    @SerializedName("wordPairs") val wordPairs: List<List<String>>?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ContentItem> {
        override fun createFromParcel(parcel: Parcel): ContentItem {
            val text = parcel.readString()
            val hint = parcel.readString()
            // The writer used writeParcelable, which also writes the class name and allows null,
            // so the class loader is needed here.
            val answers = parcel.readParcelable<AnswersItem>(AnswersItem::class.java.classLoader)
            val extraBlocks = parcel.readString()
            val translation = parcel.readString()
            val description = parcel.readString()
            // A null list written by writeTypedList comes back as null here.
            val messages = parcel.createTypedArrayList(MessageItem)
            // A count of -1 stands for null; for example, [["a","b"],["c","d"]] is written as 2
            // followed by two string lists.
            val pairsCount = parcel.readInt()
            val wordPairs: List<List<String>>? = if (pairsCount < 0) null else
                List(pairsCount) { parcel.createStringArrayList() ?: emptyList<String>() }
            return ContentItem(text, hint, answers, extraBlocks, translation, description, messages, wordPairs)
        }

        override fun newArray(size: Int): Array<ContentItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(hint)
        parcel.writeParcelable(answers, flags)
        parcel.writeString(extraBlocks)
        parcel.writeString(translation)
        parcel.writeString(description)
        parcel.writeTypedList(messages)
        // -1 is the null marker that createFromParcel checks with pairsCount < 0.
        if (wordPairs == null) {
            parcel.writeInt(-1)
        } else {
            parcel.writeInt(wordPairs.size)
            wordPairs.forEach { parcel.writeStringList(it) }
        }
    }
}
