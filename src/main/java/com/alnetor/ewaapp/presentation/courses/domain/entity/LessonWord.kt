/*
 * Domain copy of a lesson word: the id and the word are required, and the other four fields may be
 * null.
 */
package com.alnetor.ewaapp.presentation.courses.domain.entity

data class LessonWord(
        val wordId: String,
        val wordOrigin: String,
        val examples: List<String>?,
        val transcription: String?,
        val meanings: List<String>?,
        val localMeanings: List<String>?
)
