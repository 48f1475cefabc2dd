/*
 * Holds a lesson's word and phrase lists as read by Gson; both are nullable, so readers must
 * handle a missing list.
 */
package com.alnetor.ewaapp.presentation.courses.data.entity

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.LessonPhrase
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.LessonWord
import com.google.gson.annotations.SerializedName

class LessonWordsItem(
    @SerializedName("lessonWords")
    val lessonWords: List<LessonWord>?,

    @SerializedName("lessonPhrases")
    val lessonPhrases: List<LessonPhrase>?
)
