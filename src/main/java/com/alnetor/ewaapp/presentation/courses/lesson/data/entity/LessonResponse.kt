/*
 * Gson maps the lesson answer's two nested JSON objects onto two wrapper classes, unwrapped to
 * reach the LessonItem.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET lessons/{id}: {"result": {"lesson": {...}}}.
 */
data class LessonResponse(
    @SerializedName("result") val result: LessonResultResponse
)

/**
 * Middle layer of the nesting, so callers reach the lesson through response.result.lesson.
 */
data class LessonResultResponse(
    @SerializedName("lesson") val lesson: LessonItem
)
