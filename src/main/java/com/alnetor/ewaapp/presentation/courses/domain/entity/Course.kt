/*
 * Describes one course with its stats and lessons; every field has a default, so Course() builds
 * an empty course with blank strings, zero counts and progress, no images and no lessons.
 */
package com.alnetor.ewaapp.presentation.courses.domain.entity

import com.alnetor.ewaapp.api.models.ImageModel

data class Course(

        val id: String = "",
        val origin: String = "",
        val title: String = "",
        val description: String = "",
        val lessonsTotal: Int = 0,
        val progress: Double = 0.0,
        val starsTotal: Int = 0,
        val starsEarned: Int = 0,
        val image: ImageModel? = null,
        val backgroundImage: ImageModel? = null,
        val isComplete: Boolean = false,
        val lessons: List<CourseLesson> = listOf()
)
