/*
 * Top-level Gson response whose result holds the course list, defaulting to an empty wrapper.
 */
package com.alnetor.ewaapp.presentation.courses.data.entity

import com.google.gson.annotations.SerializedName

data class MainCoursesResponse(
    @SerializedName("result")
    val result: MainCoursesListResultResponse = MainCoursesListResultResponse()
)
