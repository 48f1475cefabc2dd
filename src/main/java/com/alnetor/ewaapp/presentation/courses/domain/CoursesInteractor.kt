/*
 * Course loading passes straight through to the given CoursesRepository, with no transformation or
 * caching.
 */
package com.alnetor.ewaapp.presentation.courses.domain

import io.reactivex.Single

class CoursesInteractor(private val coursesRepository: CoursesRepository) {

    fun loadCourses(): Single<List<Course>> = coursesRepository.loadCourses()
}
