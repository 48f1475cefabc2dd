/*
 * Reads and writes the saved progress of courses and lessons. Reads return an RxJava Single and
 * writes or resets return a Completable, so callers chain them and subscribe.
 */
package com.alnetor.ewaapp.presentation.courses.domain.repository

import com.alnetor.ewaapp.presentation.courses.domain.entity.CourseProgress
import com.alnetor.ewaapp.presentation.courses.domain.entity.LessonProgress
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Local progress of the courses and their lessons.
 */
interface CourseProgressRepository {
    fun saveCourseProgress(courseProgress: CourseProgress): Completable
    fun getCourseProgressById(courseId: String): Single<CourseProgress>
    /**
     * Stores which lesson of the given course is the active one; both ids are required.
     */
    fun setActiveLessonId(courseId: String, lessonId: String): Completable
    fun getLessonProgress(lessonId: String): Single<LessonProgress>
    fun updateLessonProgress(lessonProgress: LessonProgress): Completable
    fun resetLessonProgress(lessonId: String): Completable
    /**
     * Takes no id, unlike resetLessonProgress, which works on one lesson.
     */
    fun resetProgress(): Completable
}
