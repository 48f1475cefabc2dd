/*
 * Declares the server call that loads a lesson with its exercises.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.net

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.LessonResponse
import io.reactivex.Single

/**
 * Server calls for lessons.
 */
interface LessonService {
    fun getLessonWithExercisesById(lessonId: String): Single<LessonResponse>
}
