/*
 * Gson request body holding one age-rating string under key contentAgeRating.
 */
package com.alnetor.ewaapp.network

import com.google.gson.annotations.SerializedName

data class UpdateUserAgeRatingRequest(

    @SerializedName("contentAgeRating")
    val contentAgeRating: String
)
