package com.alnetor.ewaapp.presentation.courses.data.entity

import com.alnetor.ewaapp.models.ImageResponse
import com.google.gson.annotations.SerializedName

/**
 * A course as GET courses and GET courses/{id} return it.
 */
data class CourseResponse(
    @SerializedName("_id") val id: String,
    @SerializedName("origin") val origin: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("lessonsTotal") val lessonsTotal: Int,
    @SerializedName("progress") val progress: Double,
    @SerializedName("starsTotal") val starsTotal: Int,
    @SerializedName("starsEarned") val starsEarned: Int,
    @SerializedName("image") val image: ImageResponse?,
    @SerializedName("backgroundImage") val backgroundImage: ImageResponse?,
    @SerializedName("isComplete") val isComplete: Boolean,
    @SerializedName("lessons") val lessons: List<CourseLessonResponse>?
)
