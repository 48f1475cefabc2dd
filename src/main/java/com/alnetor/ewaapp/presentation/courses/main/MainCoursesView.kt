/*
 * Declares the main courses screen as Moxy view commands; each method's state strategy decides
 * whether a call is replayed to a view that attaches later, run once, or dropped.
 */
package com.alnetor.ewaapp.presentation.courses.main

import com.alnetor.ewaapp.presentation.courses.domain.entity.Course
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MainCoursesView : MvpView {

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun toggleProgress(show: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateCourses(items: List<MainCoursesItem>)

    /**
     * With SkipStrategy nothing is queued, so if no view is attached when this is called the
     * navigation is lost.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun openCourseScreen(course: Course)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun forceOpenCourseScreen(courseId: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openKnocker()
}
