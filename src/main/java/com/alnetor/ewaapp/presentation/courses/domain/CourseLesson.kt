package com.alnetor.ewaapp.presentation.courses.domain

import com.alnetor.ewaapp.api.models.ImageModel

/**
 * Immutable value for one lesson of a course, with every field defaulted so it can be built empty;
 * progress is a Double, and access, completion and locking are separate flags.
 */
data class CourseLesson(
        val lessonId: String = "",
        val origin: String = "",
        val courseId: String = "",
        val title: String = "",
        val image: ImageModel? = null,
        val isFree: Boolean = false,
        val promoAction: String = "",
        val progress: Double = 0.0,
        val userHasAccess: Boolean = false,
        val startEarned: Int = 0,
        val isComplete: Boolean = false,
        val isLocked: Boolean = false
)
