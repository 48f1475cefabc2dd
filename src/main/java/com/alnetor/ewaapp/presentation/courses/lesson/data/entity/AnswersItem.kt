package com.alnetor.ewaapp.presentation.courses.lesson.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Answers of an exercise or of one dialog message: the correct one, the wrong ones, a hint, the
 * question and whether the answer is typed in a text area.
 */
data class AnswersItem(
    @SerializedName("correct") val correct: String?,
    @SerializedName("incorrect") val incorrect: List<String>?,
    @SerializedName("hint") val hintItem: String?,
    @SerializedName("question") var questionItem: String?,
    @SerializedName("textArea") val textArea: Boolean?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AnswersItem> {
        override fun createFromParcel(parcel: Parcel): AnswersItem = AnswersItem(
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        )

        override fun newArray(size: Int): Array<AnswersItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(correct)
        parcel.writeStringList(incorrect)
        parcel.writeString(hintItem)
        parcel.writeString(questionItem)
        parcel.writeValue(textArea)
    }
}
