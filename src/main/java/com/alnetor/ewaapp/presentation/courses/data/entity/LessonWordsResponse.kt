package com.alnetor.ewaapp.presentation.courses.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET lessons/{id}/words: {"result": {"lesson": {"lessonWords": [...], "lessonPhrases": [...]}}}.
 */
data class LessonWordsResponse(
    @SerializedName("result") val result: LessonWordsResultResponse
)

data class LessonWordsResultResponse(
    @SerializedName("lesson") val lesson: LessonWordsItem
)
