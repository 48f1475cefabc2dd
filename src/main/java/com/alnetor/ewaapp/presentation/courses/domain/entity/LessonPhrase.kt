/*
 * Carries one lesson phrase and an optional translation between Android components as a
 * Parcelable. writeToParcel and createFromParcel handle the four strings in the same order.
 */
package com.alnetor.ewaapp.presentation.courses.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class LessonPhrase(
        val phraseId: String,
        val phraseOrigin: String,
        val phraseLessonId: String,
        val translation: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LessonPhrase> {
            override fun createFromParcel(parcel: Parcel): LessonPhrase {
                // The first three reads use !! because those fields are non-null, while
                // translation is read without it so a written null comes back as null.
                return LessonPhrase(
                    phraseId = parcel.readString()!!,
                    phraseOrigin = parcel.readString()!!,
                    phraseLessonId = parcel.readString()!!,
                    translation = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<LessonPhrase?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phraseId)
        parcel.writeString(phraseOrigin)
        parcel.writeString(phraseLessonId)
        parcel.writeString(translation)
    }
}
