/*
 * Gson mapping of the course detail answer down to its CourseResponse.
 */
package com.alnetor.ewaapp.presentation.courses.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET courses/{id}: {"result": {"course": {...}}}.
 */
data class CourseDetailResponse(
    @SerializedName("result") val result: CourseDetailResultResponse
)

/**
 * The "result" object holding the course.
 */
data class CourseDetailResultResponse(
    @SerializedName("course") val course: CourseResponse
)
