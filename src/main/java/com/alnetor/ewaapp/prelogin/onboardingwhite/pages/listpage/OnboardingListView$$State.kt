/*
 * Moxy view state for the list page. Each view call is wrapped in a command and recorded by the
 * strategy of its tag, then forwarded to every attached view, and only then handed back to the
 * strategy. While no view is attached, the command stays recorded for the next view that attaches.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage

import com.alnetor.ewaapp.ui.whitestyle.WhiteStyleItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `OnboardingListView$$State` : MvpViewState<OnboardingListView>(), OnboardingListView {

    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        // The method returns before afterApply, so with no view attached even a one-time error
        // stays queued until a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.showError(errorMessage)
        }

        viewCommands.afterApply(command)
    }

    override fun updateTitle(title: String) {
        val command = UpdateTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateTitle(title)
        }

        viewCommands.afterApply(command)
    }

    override fun updateItems(items: List<WhiteStyleItem>) {
        val command = UpdateItemsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateItems(items)
        }

        viewCommands.afterApply(command)
    }

    override fun updateSelectItem(item: WhiteStyleItem?) {
        val command = UpdateSelectItemCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateSelectItem(item)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A one-execution command, removed from the queue once the views have received it.
     */
    inner class ShowErrorCommand(val errorMessage: String) :
        ViewCommand<OnboardingListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardingListView) {
            view.showError(errorMessage)
        }
    }

    /**
     * Add-to-end-single: a new title replaces the previous command with the same tag, so a view
     * that attaches again gets only the latest title.
     */
    inner class UpdateTitleCommand(val title: String) :
        ViewCommand<OnboardingListView>("updateTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnboardingListView) {
            view.updateTitle(title)
        }
    }

    inner class UpdateItemsCommand(val items: List<WhiteStyleItem>) :
        ViewCommand<OnboardingListView>("updateItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnboardingListView) {
            view.updateItems(items)
        }
    }

    /**
     * Carries null when no item is marked, and that null is replayed like any other value.
     */
    inner class UpdateSelectItemCommand(val item: WhiteStyleItem?) :
        ViewCommand<OnboardingListView>("updateSelectItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnboardingListView) {
            view.updateSelectItem(item)
        }
    }

}
