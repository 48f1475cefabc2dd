package com.alnetor.ewaapp.presentation.courses.lesson.domain

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.LessonResponse
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Lessons: loading one with its exercises and sending the result of a finished one.
 */
interface LessonRepository {

    fun getLessonWithExercisesById(lessonId: String): Single<LessonResponse>

    /**
     * exercises maps each exercise id to its fail count.
     */
    fun completeLesson(exercises: Map<String, Any>): Completable
}
