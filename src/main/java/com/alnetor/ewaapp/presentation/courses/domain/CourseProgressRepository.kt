/*
 * Reactive storage for current course progress, where saving completes without a value and reading
 * emits one CourseProgressModel.
 */
package com.alnetor.ewaapp.presentation.courses.domain

import com.alnetor.ewaapp.presentation.courses.data.model.CourseProgressModel
import io.reactivex.Completable
import io.reactivex.Single

interface CourseProgressRepository {
    fun saveCurrentCourse(progressModel: CourseProgressModel): Completable
    fun getCurrentCourse(): Single<CourseProgressModel>
}
