package com.alnetor.ewaapp.presentation.courses.domain.entity

/**
 * The words and phrases of one lesson.
 */
data class LessonWords(
        val lessonWords: List<LessonWord>,
        val lessonPhrases: List<LessonPhrase>
) {
    val words: List<LessonWord>
        get() = lessonWords

    val phrases: List<LessonPhrase>
        get() = lessonPhrases
}
