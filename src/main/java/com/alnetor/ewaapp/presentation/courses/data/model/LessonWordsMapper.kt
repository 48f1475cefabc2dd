/*
 * Turns a lesson-words network response into the domain LessonWords, copying each word and phrase
 * field by field and replacing a missing list with an empty one.
 */
package com.alnetor.ewaapp.presentation.courses.data.model

import com.alnetor.ewaapp.presentation.courses.data.entity.LessonWordsResponse
import com.alnetor.ewaapp.presentation.courses.domain.entity.LessonPhrase
import com.alnetor.ewaapp.presentation.courses.domain.entity.LessonWord
import com.alnetor.ewaapp.presentation.courses.domain.entity.LessonWords

/**
 * Both lists are read from result.lesson, and a null list maps to emptyList(), so callers of the
 * domain object never receive a null list.
 */
fun LessonWordsResponse.toEntity() : LessonWords = LessonWords(
    lessonWords = result.lesson.lessonWords?.map {
        LessonWord(
            wordId = it.wordId,
            wordOrigin = it.wordOrigin,
            examples = it.examples,
            transcription = it.transcription,
            meanings = it.meanings,
            localMeanings = it.localMeanings
        )
    } ?: emptyList(),
    lessonPhrases = result.lesson.lessonPhrases?.map {
        LessonPhrase(
            phraseId = it.phraseId,
            phraseOrigin = it.phraseOrigin,
            phraseLessonId = it.phraseLessonId,
            translation = it.translation
        )
    } ?: emptyList()
)
