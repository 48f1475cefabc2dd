package com.alnetor.ewaapp.presentation.courses.data.entity

import com.alnetor.ewaapp.models.ImageResponse
import com.google.gson.annotations.SerializedName

/**
 * A lesson inside a course response.
 */
data class CourseLessonResponse(
    @SerializedName("_id") val lessonId: String,
    @SerializedName("origin") val origin: String,
    @SerializedName("courseId") val courseId: String,
    @SerializedName("title") val title: String,
    @SerializedName("image") val image: ImageResponse?,
    @SerializedName("isFree") val isFree: Boolean,
    @SerializedName("promoAction") val promoAction: String,
    @SerializedName("userHasAccess") val userHasAccess: Boolean,
    @SerializedName("startEarned") val startEarned: Int,
    @SerializedName("isComplete") val isComplete: Boolean,
    @SerializedName("isLocked") val isLocked: Boolean,
    @SerializedName("progress") val progress: Double
)
