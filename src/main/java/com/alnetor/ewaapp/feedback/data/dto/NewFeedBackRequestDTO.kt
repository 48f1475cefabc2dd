/*
 * Gson body for a new feedback request; SerializedName fixes the JSON keys, and only exerciseId
 * may be null.
 */
package com.alnetor.ewaapp.feedback.data.dto

import com.google.gson.annotations.SerializedName

data class NewFeedBackRequestDTO(
    @SerializedName("email") val email: String,
    @SerializedName("message") val message: String,
    @SerializedName("category") val category: String,
    @SerializedName("sourcePage") val sourcePage: String,
    @SerializedName("exerciseId") val exerciseId: String?
)
