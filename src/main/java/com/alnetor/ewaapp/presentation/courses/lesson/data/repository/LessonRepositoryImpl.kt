/*
 * Implements LessonRepository. Each request is subscribed on the RxJava io scheduler, and results
 * arrive on that thread unless the caller adds observeOn.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.repository

import com.alnetor.ewaapp.data.network.api.LearningApi
import com.alnetor.ewaapp.data.network.model.lesson.CompleteLessonBody
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.LessonResponse
import com.alnetor.ewaapp.presentation.courses.lesson.data.net.LessonService
import com.alnetor.ewaapp.presentation.courses.lesson.domain.LessonRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LessonRepositoryImpl @Inject constructor(
    private val lessonService: LessonService,
    private val learningApi: LearningApi
) : LessonRepository {

    /**
     * Passes the id straight to LessonService and returns its Single unchanged apart from the
     * scheduler.
     */
    override fun getLessonWithExercisesById(lessonId: String): Single<LessonResponse> =
        lessonService.getLessonWithExercisesById(lessonId)
            .subscribeOn(Schedulers.io())

    /**
     * Wraps the map of exercise ids to fail counts in CompleteLessonBody before sending it.
     */
    override fun completeLesson(exercises: Map<String, Any>): Completable =
        learningApi.completeLesson(CompleteLessonBody(exercises))
            .subscribeOn(Schedulers.io())
}
