/*
 * Moxy view state for the calculating page. Each call is wrapped as a command, recorded by its
 * strategy, forwarded to the attached views and then handed back to the strategy. Progress keeps
 * only its latest value for views that attach later, and an error is kept only until views have
 * shown it.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `OnboardingProgramCalculatingView$$State` : MvpViewState<OnboardingProgramCalculatingView>(), OnboardingProgramCalculatingView {

    override fun updateProgress(progress: Int, shownPointsCount: Int) {
        val command = UpdateProgressCommand(progress, shownPointsCount)
        viewCommands.beforeApply(command)

        // With no view attached, the method stops before afterApply, so the command stays queued
        // and is applied when a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.updateProgress(progress, shownPointsCount)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(errorMessage)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateProgressCommand(val progress: Int, val shownPointsCount: Int) :
        ViewCommand<OnboardingProgramCalculatingView>("updateProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnboardingProgramCalculatingView) {
            view.updateProgress(progress, shownPointsCount)
        }
    }

    inner class ShowErrorCommand(val errorMessage: String) :
        ViewCommand<OnboardingProgramCalculatingView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardingProgramCalculatingView) {
            view.showError(errorMessage)
        }
    }

}
