/*
 * Declares the screen actions the launch presenter can request: five navigations, the sales-push
 * route and two error overloads. Every method uses OneExecutionStateStrategy. A request is
 * delivered once and then dropped, or held until a view attaches if none is present.
 */
package com.alnetor.ewaapp.prelogin.launch.presentation

import com.alnetor.ewaapp.models.BookType
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface LaunchActivityView : MvpView {
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun goToPostLoginZone()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun goToBookReader(bookId: String, bookType: BookType)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun goToLesson(repeat: Boolean, lessonId: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun goToNewLoginZone()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun goToOnboardingStep()

    /**
     * The Int overload takes a string resource id, which the activity resolves before showing it.
     * The other overload takes a ready-made message.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(errorMessageId: Int)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun goToSalesActivityOnSalesPush()

}
