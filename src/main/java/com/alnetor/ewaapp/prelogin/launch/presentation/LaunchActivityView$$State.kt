/*
 * Queues and forwards LaunchActivityView calls on behalf of the presenter, which talks to this
 * object rather than to the activity. Each method wraps its arguments in a command and registers
 * it with viewCommands. It returns early when no view is attached, so the command waits to be
 * replayed on attach; otherwise it calls the same method on every attached view. afterApply then
 * lets OneExecutionStateStrategy drop the command, so a navigation or error runs once and is not
 * replayed after a configuration change. The inner command classes carry a tag, that strategy and
 * the captured arguments.
 */
package com.alnetor.ewaapp.prelogin.launch.presentation

import com.alnetor.ewaapp.models.BookType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `LaunchActivityView$$State` : MvpViewState<LaunchActivityView>(), LaunchActivityView {

    override fun goToPostLoginZone() {
        val command = GoToPostLoginZoneCommand()
        // beforeApply hands the command to its strategy, which adds it to the pending queue before
        // any view sees it.
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued. Moxy applies it when the activity
        // attaches, for example after recreation.
        if (hasNotView()) return

        // views may hold more than one attached view, and each one receives the call.
        views.forEach { it.goToPostLoginZone() }

        // Runs only after delivery, so OneExecutionStateStrategy removes the command and it is not
        // applied again on the next attach.
        viewCommands.afterApply(command)
    }

    override fun goToBookReader(bookId: String, bookType: BookType) {
        // bookId and bookType are captured in the command, so a replay uses the same values the
        // presenter passed.
        val command = GoToBookReaderCommand(bookId, bookType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.goToBookReader(bookId, bookType) }

        viewCommands.afterApply(command)
    }

    override fun goToLesson(repeat: Boolean, lessonId: String) {
        val command = GoToLessonCommand(repeat, lessonId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.goToLesson(repeat, lessonId) }

        viewCommands.afterApply(command)
    }

    override fun goToNewLoginZone() {
        val command = GoToNewLoginZoneCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.goToNewLoginZone() }

        viewCommands.afterApply(command)
    }

    override fun goToOnboardingStep() {
        val command = GoToOnboardingStepCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.goToOnboardingStep() }

        viewCommands.afterApply(command)
    }

    override fun goToSalesActivityOnSalesPush() {
        val command = GoToSalesActivityOnSalesPushCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.goToSalesActivityOnSalesPush() }

        viewCommands.afterApply(command)
    }

    override fun showError(errorMessageId: Int) {
        val command = ShowErrorCommand(errorMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(errorMessageId) }

        viewCommands.afterApply(command)
    }

    override fun showError(errorMessage: String) {
        // The String overload uses its own command class, since ShowErrorCommand already carries
        // the Int variant.
        val command = ShowError1Command(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(errorMessage) }

        viewCommands.afterApply(command)
    }

    /**
     * Commands hold no view reference. apply receives the target view each time the queue is
     * replayed.
     */
    inner class GoToPostLoginZoneCommand :
        ViewCommand<LaunchActivityView>("goToPostLoginZone", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LaunchActivityView) = view.goToPostLoginZone()
    }

    inner class GoToBookReaderCommand(val bookId: String, val bookType: BookType) :
        ViewCommand<LaunchActivityView>("goToBookReader", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LaunchActivityView) = view.goToBookReader(bookId, bookType)
    }

    inner class GoToLessonCommand(val repeat: Boolean, val lessonId: String) :
        ViewCommand<LaunchActivityView>("goToLesson", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LaunchActivityView) = view.goToLesson(repeat, lessonId)
    }

    inner class GoToNewLoginZoneCommand :
        ViewCommand<LaunchActivityView>("goToNewLoginZone", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LaunchActivityView) = view.goToNewLoginZone()
    }

    inner class GoToOnboardingStepCommand :
        ViewCommand<LaunchActivityView>("goToOnboardingStep", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LaunchActivityView) = view.goToOnboardingStep()
    }

    /**
     * ShowErrorCommand and ShowError1Command share the tag "showError" and differ only in the
     * argument they carry.
     */
    inner class ShowErrorCommand(val errorMessageId: Int) :
        ViewCommand<LaunchActivityView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LaunchActivityView) = view.showError(errorMessageId)
    }

    inner class ShowError1Command(val errorMessage: String) :
        ViewCommand<LaunchActivityView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LaunchActivityView) = view.showError(errorMessage)
    }

    inner class GoToSalesActivityOnSalesPushCommand :
        ViewCommand<LaunchActivityView>("goToSalesActivityOnSalesPush", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LaunchActivityView) = view.goToSalesActivityOnSalesPush()
    }

}
