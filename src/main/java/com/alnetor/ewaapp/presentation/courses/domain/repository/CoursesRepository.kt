/*
 * Loads the whole course list, which CoursesInteractor reloads on each subscription-type change,
 * or one course by id.
 */
package com.alnetor.ewaapp.presentation.courses.domain.repository

import com.alnetor.ewaapp.presentation.courses.domain.entity.Course
import io.reactivex.Single

interface CoursesRepository {
    fun loadCourses(): Single<List<Course>>
    fun loadCourseById(courseId: String): Single<Course>
}
