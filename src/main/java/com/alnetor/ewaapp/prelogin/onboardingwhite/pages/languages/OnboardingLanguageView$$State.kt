/*
 * Acts as the state proxy for OnboardingLanguageView. Each method wraps its arguments in a
 * command, records it with beforeApply, calls every attached view, then calls afterApply. When no
 * view is attached it returns right after recording, so the command is replayed to views that
 * attach later, according to its strategy. AddToEndSingle keeps only the newest command of each
 * kind, so a view that attaches again gets the latest items, selection, title and locale.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages

import com.alnetor.ewaapp.ui.whitestyle.WhiteStyleItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `OnboardingLanguageView$$State` : MvpViewState<OnboardingLanguageView>(), OnboardingLanguageView {

    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        // Returning here still leaves the command queued by beforeApply for the next view that
        // attaches.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(errorMessage)
        }

        viewCommands.afterApply(command)
    }

    override fun updateLocale(languageCode: String) {
        val command = UpdateLocaleCommand(languageCode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.updateLocale(languageCode)
        }

        viewCommands.afterApply(command)
    }

    override fun updateTitle(title: String) {
        val command = UpdateTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.updateTitle(title)
        }

        viewCommands.afterApply(command)
    }

    override fun updateItems(items: List<WhiteStyleItem>) {
        val command = UpdateItemsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.updateItems(items)
        }

        viewCommands.afterApply(command)
    }

    override fun updateSelectItem(item: WhiteStyleItem?) {
        val command = UpdateSelectItemCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.updateSelectItem(item)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A newer updateSelectItem replaces the older one in the queue, so a null selection also
     * overwrites an earlier item.
     */
    inner class UpdateSelectItemCommand internal constructor(val selectItem: WhiteStyleItem?) : ViewCommand<OnboardingLanguageView>("updateSelectItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnboardingLanguageView) {
            view.updateSelectItem(selectItem)
        }
    }

    inner class UpdateItemsCommand internal constructor(val items: List<WhiteStyleItem>) : ViewCommand<OnboardingLanguageView>("updateItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnboardingLanguageView) {
            view.updateItems(items)
        }
    }

    inner class UpdateTitleCommand internal constructor(val title: String) : ViewCommand<OnboardingLanguageView>("updateTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnboardingLanguageView) {
            view.updateTitle(title)
        }
    }

    inner class UpdateLocaleCommand internal constructor(val languageCode: String) : ViewCommand<OnboardingLanguageView>("updateLocale", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnboardingLanguageView) {
            view.updateLocale(languageCode)
        }
    }

    /**
     * OneExecution runs the error once. After afterApply removes it, a recreated view does not
     * show the old message again, but a message sent while no view was attached waits for the next
     * attach.
     */
    inner class ShowErrorCommand internal constructor(val errorMessage: String) : ViewCommand<OnboardingLanguageView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardingLanguageView) {
            view.showError(errorMessage)
        }
    }
}
