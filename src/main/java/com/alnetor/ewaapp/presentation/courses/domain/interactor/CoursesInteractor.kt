package com.alnetor.ewaapp.presentation.courses.domain.interactor

import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.presentation.courses.domain.entity.Course
import com.alnetor.ewaapp.presentation.courses.domain.repository.CoursesRepository
import io.reactivex.Flowable

/**
 * Courses of the user. The list is loaded again whenever the user's subscription type changes,
 * because the lessons' access flags depend on it.
 */
class CoursesInteractor(
    private val userInteractor: UserInteractor,
    private val coursesRepository: CoursesRepository
) {

    fun getCourses(): Flowable<List<Course>> =
        userInteractor.getUserSubscriptionType()
            .distinctUntilChanged()
            .switchMapSingle { coursesRepository.loadCourses() }
}
