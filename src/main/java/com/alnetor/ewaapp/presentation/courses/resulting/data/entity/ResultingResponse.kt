package com.alnetor.ewaapp.presentation.courses.resulting.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Answer of POST lessons/{id}/complete.
 */
data class ResultingResponse(
    @SerializedName("success") val success: Boolean
)
