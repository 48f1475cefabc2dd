package com.alnetor.ewaapp.presentation.courses.lesson.data.entity

import com.google.gson.annotations.SerializedName

/**
 * A word of a lesson as GET lessons/{id}/words returns it.
 */
data class LessonWord(
    @SerializedName("_id") val wordId: String,
    @SerializedName("origin") val wordOrigin: String,
    @SerializedName("examples") val examples: List<String>?,
    @SerializedName("transcription") val transcription: String?,
    @SerializedName("meanings") val meanings: List<String>?,
    @SerializedName("localMeanings") val localMeanings: List<String>?
)
