/*
 * Lists what the onboarding presenter can ask its screen to do, and each StateStrategyType
 * annotation sets how the matching command in OnboardingView$$State is kept. Every method here is
 * one-execution except updateButtonState.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.presentation

import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingPage
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OnboardingView : MvpView {

    /**
     * One-execution means a page change is delivered once, so a reattached view is not handed the
     * current page again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCurrentPage(
        currentPage: OnboardingPage,
        animationShowPageType: AnimationShowPageType,
        chosenOnboardingLanguage : String
    )

    /**
     * The annotated strategy should match the one UpdateButtonStateCommand passes to ViewCommand,
     * because that class builds its commands with its own strategy argument.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateButtonState(buttonState: ButtonState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toggleProgress(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToPostOnboardingZoneAsAnonymous()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToPostOnboardingZone(mainAction: MainAction)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToFeedback(mainAction: MainAction)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun loadOnboardingError(errorMessage: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearChosenLocale()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateUiWhithNewLocale(languageCode: String)

}
