package com.alnetor.ewaapp.presentation.courses.resulting.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Body of POST lessons/{id}/complete: the fail count of each exercise and the coins earned.
 */
data class ResultingRequestBody(
    @SerializedName("exercises") val exercises: List<ResultingExercise>,
    @SerializedName("coins") val coins: Int
)

data class ResultingExercise(
    @SerializedName("_id") val id: String,
    @SerializedName("fails") val fails: Int
)
