/*
 * Sits between a presenter and any attached welcome-screen views: each call is wrapped in a
 * command, recorded in viewCommands according to its strategy, forwarded to every attached view,
 * and then reported back through afterApply. The commands let a view that attaches later catch up,
 * so each method builds its command before checking for views. Three strategies are used: openAuth
 * is skipped when no view listens, toggleButtonChooseAuth keeps only its latest value, and the
 * other methods are delivered once.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome

import com.alnetor.ewa_core.auth.AuthServiceId
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `OnboardingWelcomeView$$State` : MvpViewState<OnboardingWelcomeView>(), OnboardingWelcomeView {

    /**
     * Under SkipStrategy the command is not stored, so an openAuth call made while no view is
     * attached is lost rather than replayed.
     */
    override fun openAuth(authWays: List<AuthServiceId>) {
        val command = OpenAuthCommand(authWays)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command stays in viewCommands and is
        // applied when a view next attaches.
        if (hasNotView()) return

        for (view in views) {
            view.openAuth(authWays)
        }

        // afterApply lets the strategy drop a one-execution command once it has reached the
        // attached views.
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

    override fun goToMain() {
        val command = GoToMainCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.goToMain()
        }

        viewCommands.afterApply(command)
    }

    override fun goToNextOnboardingPage() {
        val command = GoToNextOnboardingPageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.goToNextOnboardingPage()
        }

        viewCommands.afterApply(command)
    }

    override fun toggleButtonChooseAuth(show: Boolean) {
        val command = ToggleButtonChooseAuthCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toggleButtonChooseAuth(show)
        }

        viewCommands.afterApply(command)
    }


    inner class GoToNextOnboardingPageCommand :
        ViewCommand<OnboardingWelcomeView>("goToNextOnboardingPage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardingWelcomeView) {
            view.goToNextOnboardingPage()
        }
    }

    inner class GoToMainCommand :
            ViewCommand<OnboardingWelcomeView>("goToMain", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardingWelcomeView) {
            view.goToMain()
        }
    }

    inner class ShowErrorCommand(val errorMessage: String) :
            ViewCommand<OnboardingWelcomeView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardingWelcomeView) {
            view.showError(errorMessage)
        }
    }

    inner class OpenAuthCommand(val authWays: List<AuthServiceId>) :
            ViewCommand<OnboardingWelcomeView>("openAuth", SkipStrategy::class.java) {
        override fun apply(view: OnboardingWelcomeView) {
            view.openAuth(authWays)
        }
    }

    /**
     * AddToEndSingleStrategy removes any earlier command with the tag toggleButtonChooseAuth, so a
     * reattaching view gets only the last show value; for example, true then false replays just
     * false.
     */
    inner class ToggleButtonChooseAuthCommand(val show: Boolean) :
        ViewCommand<OnboardingWelcomeView>("toggleButtonChooseAuth",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OnboardingWelcomeView) {
            view.toggleButtonChooseAuth(show)
        }
    }

}
