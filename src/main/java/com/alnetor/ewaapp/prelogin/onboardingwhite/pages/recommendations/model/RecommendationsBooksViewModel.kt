/*
 * Parcelable book row shown on the recommendations page. The four strings are written and read in
 * the same order: id, author, title, imageUrl.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.model

import android.os.Parcel
import android.os.Parcelable

data class RecommendationsBooksViewModel(
    val id: String,
    val author: String,
    val title: String,
    val imageUrl: String
) : Parcelable {

    /**
     * A null read back becomes an empty string, so every field stays non-null after a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must mirror the four reads in the Parcel constructor, or the fields come
        // back swapped.
        parcel.writeString(id)
        parcel.writeString(author)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecommendationsBooksViewModel> {
        override fun createFromParcel(parcel: Parcel): RecommendationsBooksViewModel =
            RecommendationsBooksViewModel(parcel)

        override fun newArray(size: Int): Array<RecommendationsBooksViewModel?> = arrayOfNulls(size)
    }
}
