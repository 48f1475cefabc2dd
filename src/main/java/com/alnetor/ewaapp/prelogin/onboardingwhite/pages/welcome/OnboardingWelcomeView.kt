/*
 * Commands from OnboardingWelcomePresenter to its page. Navigation and errors run once and are not
 * replayed, and openAuth is dropped if no view is attached. Only the latest button visibility is
 * kept and replayed to each newly attached view.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome

import com.alnetor.ewa_core.auth.AuthServiceId
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OnboardingWelcomeView : MvpView {

    @StateStrategyType(SkipStrategy::class)
    fun openAuth(authWays: List<AuthServiceId>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToMain()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToNextOnboardingPage()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun toggleButtonChooseAuth(show: Boolean)
}
