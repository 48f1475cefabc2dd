/*
 * Holds a lesson's saved progress. fromCourseLesson builds a fresh record from a CourseLesson by
 * copying the ids, promo action and free flag and using the defaults below.
 */
package com.alnetor.ewaapp.presentation.courses.domain.entity

import kotlin.jvm.JvmStatic

data class LessonProgress(
        val id: String,
        val courseId: String,
        val progress: Double,
        val lastActiveSection: Int,
        val coinsCount: Int,
        val promoAction: String,
        val isFree: Boolean
)  {

    companion object {
        const val DEFAULT_PROGRESS = 0.0
        const val DEFAULT_LAST_ACTIVE_SECTION = -1
        const val DEFAULT_COINS_COUNT = 0

        @JvmStatic
        fun fromCourseLesson(lesson: CourseLesson): LessonProgress {
            // The arguments are positional, so their order must match the constructor's parameter
            // order.
            return LessonProgress(
                    lesson.lessonId,
                    lesson.courseId,
                    DEFAULT_PROGRESS,
                    DEFAULT_LAST_ACTIVE_SECTION,
                    DEFAULT_COINS_COUNT,
                    lesson.promoAction,
                    lesson.isFree)
        }
    }
}
