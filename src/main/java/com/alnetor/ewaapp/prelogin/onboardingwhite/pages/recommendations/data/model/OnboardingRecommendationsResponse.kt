/*
 * Gson model of the recommendations payload. JSON keys map to properties through SerializedName,
 * and the _id key becomes id. Either list can be null when it is absent from the JSON.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.data.model

import com.google.gson.annotations.SerializedName

/**
 * Result of GET onboarding: books and lessons picked for a language and level.
 */
data class OnboardingRecommendationsResponse(
    @SerializedName("books")
    val books: List<BookRecommendationResponse>? = null,
    @SerializedName("lessons")
    val lessons: List<LessonRecommendationResponse>? = null
) {

    /**
     * Unlike a book, a lesson also carries courseId, and the presenter opens a lesson by course id
     * plus lesson id.
     */
    data class BookRecommendationResponse(
        @SerializedName("_id")
        val id: String,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("author")
        val author: String? = null,
        @SerializedName("imageUrl")
        val imageUrl: String? = null
    )

    data class LessonRecommendationResponse(
        @SerializedName("_id")
        val id: String,
        @SerializedName("courseId")
        val courseId: String,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("imageUrl")
        val imageUrl: String? = null
    )
}
