/*
 * Gson wrapper for the course list under the key rows, empty by default.
 */
package com.alnetor.ewaapp.presentation.courses.data.entity

import com.google.gson.annotations.SerializedName

data class MainCoursesListResultResponse(
    @SerializedName("rows")
    val rows: List<CourseResponse> = emptyList()
)
