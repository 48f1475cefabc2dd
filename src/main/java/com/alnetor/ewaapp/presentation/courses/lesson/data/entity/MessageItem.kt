package com.alnetor.ewaapp.presentation.courses.lesson.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One message of a dialog exercise; its answers hold the question, the hint and the variants.
 */
data class MessageItem(
    @SerializedName("answers") val messageAnswers: AnswersItem
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MessageItem> {
        override fun createFromParcel(parcel: Parcel): MessageItem =
            MessageItem(AnswersItem.createFromParcel(parcel))

        override fun newArray(size: Int): Array<MessageItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        messageAnswers.writeToParcel(parcel, flags)
    }
}
