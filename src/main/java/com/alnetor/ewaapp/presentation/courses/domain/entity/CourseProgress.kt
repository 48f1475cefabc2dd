/*
 * Links a course to its lesson progress list and looks up the active lesson by id.
 */
package com.alnetor.ewaapp.presentation.courses.domain.entity

data class CourseProgress(
        val id: String,
        val activeLessonId: String?,
        val lessons: List<LessonProgress>
) {
    val lastActiveLesson: LessonProgress?
        get() = activeLessonId?.let { id -> lessons.firstOrNull { it.id == id } }

    val lastActiveLessonIndex: Int?
        get() = activeLessonId?.let { id -> lessons.indexOfFirst { it.id == id } }

}
