/*
 * Records each MainSettingsView call as a command object and forwards it to the attached views, so
 * the presenter can call its view even while none is attached. Every overriding method builds its
 * command, passes it to viewCommands.beforeApply so the command's strategy can update the stored
 * queue, returns early if no view is attached, and otherwise calls the same method on each
 * attached view before afterApply completes the strategy. The strategy class given to each command
 * decides what survives. OneExecutionStateStrategy keeps a command until it has run once,
 * AddToEndSingleStrategy keeps only the newest command of its kind for replay, and SkipStrategy
 * stores nothing, so those calls are lost when no view is attached. The inner command classes let
 * queued calls be replayed later through apply with their captured arguments.
 */
package com.alnetor.ewaapp.settings.presentation

import com.alnetor.ewa_core.auth.AuthServiceId
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements MainSettingsView itself so the presenter can hold this object as its view; real views
 * are reached only through the loop in each method.
 */
class `MainSettingsView$$State` : MvpViewState<MainSettingsView>(), MainSettingsView {
    /**
     * With no view attached, a progress toggle is queued and delivered once to the next view that
     * attaches. With a view attached, it runs now and afterApply drops it, so a later reattach
     * does not replay it.
     */
    override fun toggleProgress(show: Boolean) {
        val command =
            ToggleProgressCommand(show)
        // beforeApply must run before the hasNotView check; otherwise a call made with no view
        // attached would never enter the queue.
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply, so a one-execution command stays queued until a
        // view appears and the state replays it.
        if (hasNotView()) return
        // Every attached view receives the call with the same arguments.
        for (view in views) {
            view.toggleProgress(show)
        }
        // afterApply runs only after all views have received the call; for one-execution commands,
        // this is where the command leaves the queue.
        viewCommands.afterApply(command)
    }

    /**
     * Captures the argument so the queued call can be replayed later. The tag string names the
     * view method, and the strategy class selects how the queue treats the command.
     */
    inner class ToggleProgressCommand(val show: Boolean) : ViewCommand<MainSettingsView>(
        "toggleProgress", OneExecutionStateStrategy::class.java
    ) {
        /**
         * Runs when the state replays the queued command onto a newly attached view.
         */
        override fun apply(view: MainSettingsView) {
            view.toggleProgress(show)
        }
    }

    /**
     * A null message is passed through unchanged, both to the views and into the queued command.
     */
    override fun showError(errorMessage: String?) {
        val command =
            ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(errorMessage)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses the same one-execution handling as toggleProgress, so an error raised while no view is
     * attached is shown once later.
     */
    inner class ShowErrorCommand(val errorMessage: String?) : ViewCommand<MainSettingsView>(
        "showError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MainSettingsView) {
            view.showError(errorMessage)
        }
    }

    /**
     * The settings list is the only call here with AddToEndSingleStrategy. Calling it with list A
     * and then list B leaves only B in the queue, and B is replayed to each view that attaches
     * afterwards.
     */
    override fun updateSettings(settingsItems: List<MainSettingsItem>) {
        val command =
            UpdateSettingsCommand(settingsItems)
        // For this command, beforeApply removes the earlier updateSettings command before adding
        // the new one.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateSettings(settingsItems)
        }
        // The settings command stays queued after afterApply, which is what allows it to be
        // replayed on reattach.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the same list object the caller passed, so later changes to that list would appear on
     * replay.
     */
    inner class UpdateSettingsCommand(val settingsItems: List<MainSettingsItem>) :
        ViewCommand<MainSettingsView>(
            "updateSettings", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: MainSettingsView) {
            view.updateSettings(settingsItems)
        }
    }

    /**
     * Skip-strategy calls such as this one reach only the views attached at the moment of the
     * call; with none attached, the request is dropped.
     */
    override fun openSubscriptionsScreen() {
        val command =
            OpenSubscriptionsScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openSubscriptionsScreen()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command object is still built for SkipStrategy, even though that strategy keeps nothing
     * in the queue.
     */
    inner class OpenSubscriptionsScreenCommand :
        ViewCommand<MainSettingsView>(
            "openSubscriptionsScreen", SkipStrategy::class.java
        ) {
        override fun apply(view: MainSettingsView) {
            view.openSubscriptionsScreen()
        }
    }

    override fun openSalesScreen() {
        val command =
            OpenSalesScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openSalesScreen()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenSalesScreenCommand :
        ViewCommand<MainSettingsView>(
            "openSalesScreen", SkipStrategy::class.java
        ) {
        override fun apply(view: MainSettingsView) {
            view.openSalesScreen()
        }
    }

    /**
     * The category string reaches each attached view unchanged.
     */
    override fun openWriteEwaScreen(category: String) {
        val command =
            OpenWriteEwaScreenCommand(category)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openWriteEwaScreen(category)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenWriteEwaScreenCommand(val category: String) :
        ViewCommand<MainSettingsView>(
            "openWriteEwaScreen", SkipStrategy::class.java
        ) {
        override fun apply(view: MainSettingsView) {
            view.openWriteEwaScreen(category)
        }
    }

    override fun openAppInMarket() {
        val command =
            OpenAppInMarketCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openAppInMarket()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenAppInMarketCommand :
        ViewCommand<MainSettingsView>(
            "openAppInMarket", SkipStrategy::class.java
        ) {
        override fun apply(view: MainSettingsView) {
            view.openAppInMarket()
        }
    }

    override fun showRateDialog() {
        val command =
            ShowRateDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showRateDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowRateDialogCommand :
        ViewCommand<MainSettingsView>(
            "showRateDialog", SkipStrategy::class.java
        ) {
        override fun apply(view: MainSettingsView) {
            view.showRateDialog()
        }
    }

    /**
     * The url is forwarded as given; no parsing or checks happen here.
     */
    override fun openBrowserUrl(url: String) {
        val command =
            OpenBrowserUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openBrowserUrl(url)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenBrowserUrlCommand(val url: String) : ViewCommand<MainSettingsView>(
        "openBrowserUrl", SkipStrategy::class.java
    ) {
        override fun apply(view: MainSettingsView) {
            view.openBrowserUrl(url)
        }
    }

    /**
     * The auth-way list is forwarded as given, and an empty list still reaches every attached
     * view.
     */
    override fun openAuth(authWays: List<AuthServiceId>) {
        val command =
            OpenAuthCommand(authWays)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openAuth(authWays)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenAuthCommand(val authWays: List<AuthServiceId>) :
        ViewCommand<MainSettingsView>(
            "openAuth", SkipStrategy::class.java
        ) {
        override fun apply(view: MainSettingsView) {
            view.openAuth(authWays)
        }
    }

    override fun openChangePassword() {
        val command =
            OpenChangePasswordCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openChangePassword()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenChangePasswordCommand :
        ViewCommand<MainSettingsView>(
            "openChangePassword", SkipStrategy::class.java
        ) {
        override fun apply(view: MainSettingsView) {
            view.openChangePassword()
        }
    }

    override fun openVocabularyTest() {
        val command =
            OpenVocabularyTestCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openVocabularyTest()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenVocabularyTestCommand : ViewCommand<MainSettingsView>(
        "openVocabularyTest", SkipStrategy::class.java
    ) {
        override fun apply(view: MainSettingsView) {
            view.openVocabularyTest()
        }
    }

    /**
     * hours and minutes are forwarded without range checks, so a value such as 25 reaches the view
     * as is.
     */
    override fun openNotificationTimePicker(hours: Int, minutes: Int) {
        val command =
            OpenNotificationTimePickerCommand(hours, minutes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openNotificationTimePicker(hours, minutes)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenNotificationTimePickerCommand(val hours: Int, val minutes: Int) :
        ViewCommand<MainSettingsView>(
            "openNotificationTimePicker", SkipStrategy::class.java
        ) {
        override fun apply(view: MainSettingsView) {
            view.openNotificationTimePicker(hours, minutes)
        }
    }

    /**
     * countWords goes straight to each view; this state neither reads nor validates it.
     */
    override fun openWordSet(countWords: List<Int>) {
        val command =
            OpenWordSetCommand(countWords)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openWordSet(countWords)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenWordSetCommand(val countWords: List<Int>) : ViewCommand<MainSettingsView>(
        "openWordSet", SkipStrategy::class.java
    ) {
        override fun apply(view: MainSettingsView) {
            view.openWordSet(countWords)
        }
    }

    /**
     * Unlike the other open methods, avatar selection uses OneExecutionStateStrategy. A request
     * made while no view is attached therefore opens the picker once when a view returns.
     */
    override fun openAvatarSelection() {
        val command =
            OpenAvatarSelectionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openAvatarSelection()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenAvatarSelectionCommand :
        ViewCommand<MainSettingsView>(
            "openAvatarSelection", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: MainSettingsView) {
            view.openAvatarSelection()
        }
    }

    override fun openChangeLanguageScreen() {
        val command =
            OpenChangeLanguageScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openChangeLanguageScreen()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenChangeLanguageScreenCommand :
        ViewCommand<MainSettingsView>(
            "openChangeLanguageScreen", SkipStrategy::class.java
        ) {
        override fun apply(view: MainSettingsView) {
            view.openChangeLanguageScreen()
        }
    }

    override fun openChooseLanguageToLearnScreen() {
        val command =
            OpenChooseLanguageToLearnScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openChooseLanguageToLearnScreen()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenChooseLanguageToLearnScreenCommand :
        ViewCommand<MainSettingsView>(
            "openChooseLanguageToLearnScreen", SkipStrategy::class.java
        ) {
        override fun apply(view: MainSettingsView) {
            view.openChooseLanguageToLearnScreen()
        }
    }

    override fun openTerms() {
        val command = OpenTermsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openTerms()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenTermsCommand : ViewCommand<MainSettingsView>(
        "openTerms", SkipStrategy::class.java
    ) {
        override fun apply(view: MainSettingsView) {
            view.openTerms()
        }
    }

    override fun openPrivacyPolicy() {
        val command =
            OpenPrivacyPolicyCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openPrivacyPolicy()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenPrivacyPolicyCommand :
        ViewCommand<MainSettingsView>(
            "openPrivacyPolicy", SkipStrategy::class.java
        ) {
        override fun apply(view: MainSettingsView) {
            view.openPrivacyPolicy()
        }
    }

    /**
     * Logout is also one-execution: a request made with no view attached is delivered once to the
     * next view, and not again after that.
     */
    override fun logOut() {
        val command = LogOutCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.logOut()
        }
        viewCommands.afterApply(command)
    }

    inner class LogOutCommand : ViewCommand<MainSettingsView>(
        "logOut", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MainSettingsView) {
            view.logOut()
        }
    }

}
