/*
 * Gson response model for one goal entry: a score, future and today flags, an optional isoDate
 * string, a dayOfWeek integer and a float progress.
 */
package com.alnetor.ewaapp.network

import com.google.gson.annotations.SerializedName

data class UserProgressGoalResponse(
    @SerializedName("score")
    val score: Int,

    @SerializedName("future")
    val future: Boolean,

    @SerializedName("today")
    val today: Boolean,

    @SerializedName("isoDate")
    val isoDate: String?,

    @SerializedName("dayOfWeek")
    val dayOfWeek: Int,

    @SerializedName("progress")
    val progress: Float
)
