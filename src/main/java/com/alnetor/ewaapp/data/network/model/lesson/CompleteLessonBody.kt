package com.alnetor.ewaapp.data.network.model.lesson

import com.google.gson.annotations.SerializedName

/**
 * The results of a finished lesson, keyed by exercise id.
 */
data class CompleteLessonBody(
    @SerializedName("exercises")
    val exercises: Map<String, Any>
)
