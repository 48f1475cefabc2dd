/*
 * Implements SaleView by turning each call into a command object and passing it through Moxy's
 * view-command queue before forwarding it to the attached views. Each method follows the same
 * sequence: create the command, call beforeApply, return if no view is attached, call every
 * attached view, then call afterApply. The strategy given to each command class decides what the
 * queue keeps for views that attach later. AddToEndSingleStrategy keeps only the newest command of
 * its type. OneExecutionStateStrategy delivers a command once and then drops it.
 */
package com.alnetor.ewaapp.sales.presentation

import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SaleView$$State` : MvpViewState<SaleView>(), SaleView {
    override fun toggleProgress(show: Boolean) {
        val command = ToggleProgressCommand(show)
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached.
        viewCommands.beforeApply(command)
        // Returning early skips afterApply, so a one-execution command stays queued and is
        // delivered when a view next attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toggleProgress(show)
        }
        // afterApply lets the strategy drop the command once every attached view has received it.
        viewCommands.afterApply(command)
    }

    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(errorMessage)
        }
        viewCommands.afterApply(command)
    }

    override fun showFatalError(errorMessage: String) {
        val command = ShowFatalErrorCommand(errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showFatalError(errorMessage)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The plan and its discount travel in one command, so a replayed plan always comes with the
     * percent it was shown with.
     */
    override fun showPlan(plan: SubscriptionRealmItem, discount: SalePercent) {
        val command = ShowPlanCommand(plan, discount)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPlan(plan, discount)
        }
        viewCommands.afterApply(command)
    }

    override fun showPercent(salePercent: SalePercent) {
        val command = ShowPercentCommand(salePercent)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPercent(salePercent)
        }
        viewCommands.afterApply(command)
    }

    override fun updateTime(time: Long) {
        // These ticks arrive every second, but the single-per-type strategy keeps only the latest
        // time for a view that attaches later.
        val command = UpdateTimeCommand(time)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateTime(time)
        }
        viewCommands.afterApply(command)
    }

    override fun goToUpdateGoogleServices() {
        val command = GoToUpdateGoogleServicesCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.goToUpdateGoogleServices()
        }
        viewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    override fun showSuccess() {
        val command = ShowSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSuccess()
        }
        viewCommands.afterApply(command)
    }

    override fun showSkipPopUp() {
        val command = ShowSkipPopUpCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSkipPopUp()
        }
        viewCommands.afterApply(command)
    }

    override fun showCloseButton(isVisible: Boolean) {
        val command = ShowCloseButtonCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCloseButton(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A newly attached view gets only the most recent close-button visibility.
     */
    inner class ShowCloseButtonCommand(
            val isVisible: Boolean
    ) : ViewCommand<SaleView>(
            "showCloseButton",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SaleView) {
            view.showCloseButton(isVisible)
        }
    }

    /**
     * The skip pop-up, success, close and store-update commands are one-shot, so a view that
     * reattaches does not see them again after delivery.
     */
    inner class ShowSkipPopUpCommand : ViewCommand<SaleView>(
            "showSkipPopUp",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SaleView) {
            view.showSkipPopUp()
        }
    }

    inner class ShowSuccessCommand : ViewCommand<SaleView>(
            "showSuccess",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SaleView) {
            view.showSuccess()
        }
    }

    inner class CloseCommand : ViewCommand<SaleView>(
            "close",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SaleView) {
            view.close()
        }
    }

    inner class GoToUpdateGoogleServicesCommand : ViewCommand<SaleView>(
            "goToUpdateGoogleServices",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SaleView) {
            view.goToUpdateGoogleServices()
        }
    }

    /**
     * Only the latest remaining time is replayed, so a view that attaches later does not receive
     * every past tick.
     */
    inner class UpdateTimeCommand(
            val time: Long
    ) : ViewCommand<SaleView>(
            "updateTime",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SaleView) {
            view.updateTime(time)
        }
    }

    inner class ShowPercentCommand(
            val salePercent: SalePercent
    ) : ViewCommand<SaleView>(
            "showPercent",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SaleView) {
            view.showPercent(salePercent)
        }
    }

    /**
     * A later showPlan replaces the queued one, so a view that attaches gets only the most
     * recently loaded plan.
     */
    inner class ShowPlanCommand(
            val plan: SubscriptionRealmItem,
            val discount: SalePercent
    ) : ViewCommand<SaleView>(
            "showPlan",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SaleView) {
            view.showPlan(plan, discount)
        }
    }

    /**
     * Fatal and ordinary errors are one-shot, so a dialog is not shown again when the view
     * reattaches after seeing it.
     */
    inner class ShowFatalErrorCommand(
            val errorMessage: String
    ) : ViewCommand<SaleView>(
            "showFatalError",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SaleView) {
            view.showFatalError(errorMessage)
        }
    }

    inner class ShowErrorCommand(
            val errorMessage: String
    ) : ViewCommand<SaleView>(
            "showError",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SaleView) {
            view.showError(errorMessage)
        }
    }

    /**
     * Progress is one-shot: toggles issued while no view is attached are all replayed in order,
     * but a view that reattaches after seeing them gets no progress state.
     */
    inner class ToggleProgressCommand(
            val show: Boolean
    ) : ViewCommand<SaleView>(
            "toggleProgress",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SaleView) {
            view.toggleProgress(show)
        }
    }
}
