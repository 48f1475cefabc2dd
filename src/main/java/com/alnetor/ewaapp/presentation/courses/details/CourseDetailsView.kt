/*
 * Declares the calls a course details presenter can make on its screen, each with the Moxy
 * strategy that controls what happens when no screen is attached. CourseDetailsView$$State
 * implements this interface and passes a strategy class to every command it builds. The annotation
 * here and the class passed there must therefore stay in step whenever either one changes.
 */
package com.alnetor.ewaapp.presentation.courses.details

import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.alnetor.ewaapp.presentation.courses.domain.entity.CourseLesson
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CourseDetailsView : MvpView {

    /**
     * This call is skipped, not queued, when no view is attached, so a screen that attaches later
     * gets the lessons only from a fresh call.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showCourseDetails(lessons: List<IListItem>, title: String, lastLessonPosition: Int)

    /**
     * Every remaining method is kept until it has run once. A call made while detached is
     * delivered on the next attach, and a call already delivered is not replayed after a reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(messageResId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotSupportCourseError(messageResId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLessonPreview(lesson: CourseLesson, lessonIndex: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun disableViews()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun enableViews()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAdChooseDialog()

    /**
     * verificationParam is the only nullable argument in this interface.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun watchAd(verificationParam: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSubscription(isThereSales: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSalesGift(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSalesTimeText(text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgressLayout()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideProgressLayout(isError: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideAdDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun initRouter(countBeforeLeaveDialog: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLeaveEmailDialogIfReady()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLeaveDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startLesson(repeat: Boolean, checkAd: Boolean, lessonId: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setAdData(isLessonFree: Boolean, position: Int)
}
