/*
 * Retrofit declaration of one call: it posts a CompleteLessonBody to v1/user/learning/courses and
 * reports only success or failure.
 */
package com.alnetor.ewaapp.data.network.api

import com.alnetor.ewaapp.data.network.model.lesson.CompleteLessonBody
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface LearningApi {
    @POST("v1/user/learning/courses")
    fun completeLesson(@Body body: CompleteLessonBody): Completable
}
