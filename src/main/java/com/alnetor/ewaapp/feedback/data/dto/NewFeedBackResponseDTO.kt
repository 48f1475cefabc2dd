/*
 * Gson response to a feedback submission, holding only its success flag.
 */
package com.alnetor.ewaapp.feedback.data.dto

import com.google.gson.annotations.SerializedName

data class NewFeedBackResponseDTO(
    @SerializedName("success") val success: Boolean
)
