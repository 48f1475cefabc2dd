package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OnboardingProgramCalculatingView : MvpView {

    /**
     * progress is in percent; shownPointsCount is how many calculation points are shown so far.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateProgress(progress: Int, shownPointsCount: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)
}
