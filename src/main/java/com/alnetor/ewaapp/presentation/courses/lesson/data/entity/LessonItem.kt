package com.alnetor.ewaapp.presentation.courses.lesson.data.entity

import com.google.gson.annotations.SerializedName

/**
 * A lesson with its exercises. Repeatable exercises are played when the lesson is repeated.
 */
data class LessonItem(
    @SerializedName("_id") val lessonId: String,
    @SerializedName("exercises") val exercises: List<ExerciseItem> = emptyList(),
    @SerializedName("repeatableExercises") val repeatableExercises: List<ExerciseItem> = emptyList()
)
