/*
 * Relays every onboarding-screen call from a presenter to the attached views while recording it as
 * a command in viewCommands, so views that attach later receive what they missed. Each method
 * builds its command, passes it to beforeApply, stops there if no view is attached, and otherwise
 * calls every attached view and finishes with afterApply. All commands except the button-state one
 * use OneExecutionStateStrategy: navigation, errors, progress and locale changes reach a view once
 * and are then dropped. UpdateButtonStateCommand alone uses AddToEndSingleStrategy and is
 * therefore replayed to every view that attaches.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.presentation

import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingPage
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `OnboardingView$$State` : MvpViewState<OnboardingView>(), OnboardingView {

    override fun showCurrentPage(
        currentPage: OnboardingPage,
        animationShowPageType: AnimationShowPageType,
        chosenOnboardingLanguage: String
    ) {

        // The command holds all three arguments, so a page shown while no view is attached is
        // later applied with the same animation type and language.
        val command = ShowCurrentPageCommand(currentPage, animationShowPageType, chosenOnboardingLanguage)
        viewCommands.beforeApply(command)

        // Leaving before afterApply keeps the one-execution command queued, so the page is shown
        // when a view next attaches rather than being lost.
        if (hasNotView()) return

        for (view in views) {
            view.showCurrentPage(currentPage, animationShowPageType, chosenOnboardingLanguage)
        }

        viewCommands.afterApply(command)
    }

    override fun updateButtonState(buttonState: ButtonState) {
        // This is the only command kept after delivery, and it replaces any earlier button state;
        // after states A then B, a reattached view receives only B.
        val command = UpdateButtonStateCommand(buttonState)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateButtonState(buttonState)
        }

        viewCommands.afterApply(command)
    }

    override fun toggleProgress(show: Boolean) {
        // Progress uses a one-execution strategy, so a view that reattaches is not told again
        // whether the progress indicator was showing.
        val command = ToggleProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toggleProgress(show)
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

    override fun goToPostOnboardingZoneAsAnonymous() {
        val command = GoToPostOnboardingZoneAsAnonymousCommand()
        viewCommands.beforeApply(command)

        // Navigation requested while detached is held and performed once, when a view next
        // attaches, and not on every later attach.
        if (hasNotView()) return

        for (view in views) {
            view.goToPostOnboardingZoneAsAnonymous()
        }

        viewCommands.afterApply(command)
    }

    /**
     * close is also one-execution, so a close issued while detached takes effect on the next view
     * that attaches.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(command)
    }

    override fun goToPostOnboardingZone(mainAction: MainAction) {
        val command = GoToPostOnboardingZoneCommand(mainAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.goToPostOnboardingZone(mainAction)
        }

        viewCommands.afterApply(command)
    }

    override fun goToFeedback(mainAction: MainAction) {
        val command = GoToFeedbackCommand(mainAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.goToFeedback(mainAction)
        }

        viewCommands.afterApply(command)
    }

    override fun loadOnboardingError(errorMessage: String) {
        val command = LoadOnboardingErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.loadOnboardingError(errorMessage)
        }

        viewCommands.afterApply(command)
    }

    override fun clearChosenLocale() {
        val command = ClearChosenLocaleCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.clearChosenLocale()
        }

        viewCommands.afterApply(command)
    }

    override fun updateUiWhithNewLocale(languageCode: String) {
        // The language code travels inside the command, so a delayed delivery still uses the code
        // from the original call.
        val command = UpdateUiWhithNewLocaleCommand(languageCode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateUiWhithNewLocale(languageCode)
        }

        viewCommands.afterApply(command)

    }

    /**
     * Each command's tag string equals the name of the method it replays, and the strategy uses
     * that tag to find earlier commands to replace.
     */
    inner class UpdateUiWhithNewLocaleCommand(val languageCode: String) :
        ViewCommand<OnboardingView>("updateUiWhithNewLocale", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardingView) {
            view.updateUiWhithNewLocale(languageCode)
        }
    }

    inner class ClearChosenLocaleCommand :
        ViewCommand<OnboardingView>("clearChosenLocale", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardingView) {
            view.clearChosenLocale()
        }
    }

    inner class GoToFeedbackCommand(val mainAction: MainAction) :
        ViewCommand<OnboardingView>("goToFeedback", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardingView) {
            view.goToFeedback(mainAction)
        }
    }

    inner class GoToPostOnboardingZoneCommand(val mainAction: MainAction) :
            ViewCommand<OnboardingView>("goToPostOnboardingZone", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardingView) {
            view.goToPostOnboardingZone(mainAction)
        }
    }

    inner class CloseCommand :
            ViewCommand<OnboardingView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardingView) {
            view.close()
        }
    }

    inner class GoToPostOnboardingZoneAsAnonymousCommand :
            ViewCommand<OnboardingView>("goToPostOnboardingZoneAsAnonymous", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardingView) {
            view.goToPostOnboardingZoneAsAnonymous()
        }
    }

    inner class ShowErrorCommand(val errorMessage: String) :
            ViewCommand<OnboardingView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardingView) {
            view.showError(errorMessage)
        }
    }

    inner class ToggleProgressCommand(val show: Boolean) :
            ViewCommand<OnboardingView>("toggleProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardingView) {
            view.toggleProgress(show)
        }
    }

    /**
     * The ButtonState captured here is replayed to every newly attached view until a later
     * updateButtonState replaces it.
     */
    inner class UpdateButtonStateCommand(val buttonState: ButtonState) :
            ViewCommand<OnboardingView>("updateButtonState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnboardingView) {
            view.updateButtonState(buttonState)
        }
    }

    inner class ShowCurrentPageCommand(
        val currentPage: OnboardingPage,
        val animationShowPageType: AnimationShowPageType,
        val chosenOnboardingLanguage : String
    ) : ViewCommand<OnboardingView>("showCurrentPage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardingView) {
            view.showCurrentPage(currentPage, animationShowPageType, chosenOnboardingLanguage)
        }
    }

    /**
     * This command is kept separate from ShowErrorCommand, so a load failure and a general error
     * go to different view methods even when the message is the same.
     */
    inner class LoadOnboardingErrorCommand(val errorMessage: String) :
        ViewCommand<OnboardingView>("loadOnboardingError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardingView) {
            view.loadOnboardingError(errorMessage)
        }
    }


}
