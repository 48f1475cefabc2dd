/*
 * Parcelable lesson row shown on the recommendations page. It carries the course and lesson ids
 * with the display text, written and read as courseId, lessonId, title, imageUrl.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.model

import android.os.Parcel
import android.os.Parcelable

data class RecommendationsLessonsViewModel(
    val courseId: String,
    val lessonId: String,
    val title: String,
    val imageUrl: String
) : Parcelable {

    /**
     * A null read back becomes an empty string, so no field is null after unparcelling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must mirror the reads above. Swapping any two lines silently swaps the
        // ids on restore.
        parcel.writeString(courseId)
        parcel.writeString(lessonId)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecommendationsLessonsViewModel> {
        override fun createFromParcel(parcel: Parcel): RecommendationsLessonsViewModel =
            RecommendationsLessonsViewModel(parcel)

        override fun newArray(size: Int): Array<RecommendationsLessonsViewModel?> = arrayOfNulls(size)
    }
}
