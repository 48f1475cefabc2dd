package com.alnetor.ewaapp.books.books.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Result of GET recommendations: the articles and books suggested for the library tab.
 */
data class RecommendationsResponse(
    @SerializedName("articles") val articles: List<BookDTO>,
    @SerializedName("books") val books: List<BookDTO>
)
