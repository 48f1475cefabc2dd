package com.alnetor.ewaapp.presentation.courses.domain.repository

import com.alnetor.ewaapp.presentation.courses.domain.entity.LessonWords
import io.reactivex.Single

/**
 * The words and phrases a lesson teaches.
 */
interface LessonWordsRepository {
    fun getLessonWords(lessonId: String): Single<LessonWords>
}
