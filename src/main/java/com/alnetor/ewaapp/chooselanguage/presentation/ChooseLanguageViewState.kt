/*
 * Moxy view state for ChooseLanguageView. Each interface call is wrapped in a ViewCommand and
 * registered with viewCommands.beforeApply. The call is then forwarded to every attached view and
 * finished with afterApply. When no view is attached, the method returns right after beforeApply,
 * so the command stays queued and Moxy replays it when a view attaches. Each command's strategy
 * decides what the queue keeps: AddToEndSingleStrategy keeps only the latest command per tag,
 * while OneExecutionStateStrategy commands are dropped once applied.
 */
package com.alnetor.ewaapp.chooselanguage.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ChooseLanguageView$$State` : MvpViewState<ChooseLanguageView>(), ChooseLanguageView {

    override fun toggleProgress(show: Boolean) {
        val command = ToggleProgressCommand(show)
        // beforeApply must run before the view check so the command is recorded even when no view
        // is attached; moving it below the early return would lose calls made while the screen is
        // detached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which keeps one-execution commands pending until a view
        // attaches and applies them.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toggleProgress(show)
        }

        // For OneExecutionStateStrategy commands this removes them from the queue after delivery;
        // for AddToEndSingleStrategy ones they stay for later replay.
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

    override fun updateLanguageItems(items: MutableList<String>) {
        val command = UpdateLanguageItemsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateLanguageItems(items)
        }

        viewCommands.afterApply(command)
    }

    override fun updateSelectItem(selectItem: String) {
        val command = UpdateSelectItemCommand(selectItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateSelectItem(selectItem)
        }

        viewCommands.afterApply(command)
    }

    override fun toggleAcceptButton(enable: Boolean) {
        val command = ToggleAcceptButtonCommand(enable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toggleAcceptButton(enable)
        }

        viewCommands.afterApply(command)
    }

    override fun setupTitle(title: String) {
        val command = SetupTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupTitle(title)
        }

        viewCommands.afterApply(command)
    }

    override fun showAttention() {
        val command = ShowAttentionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAttention()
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

    /**
     * AddToEndSingleStrategy keeps this command queued, so a view attaching later also receives
     * close.
     */
    inner class CloseCommand : ViewCommand<ChooseLanguageView>(
            "close", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ChooseLanguageView) {
            view.close()
        }
    }

    /**
     * One-execution: the attention prompt is shown once and not repeated on reattach.
     */
    inner class ShowAttentionCommand : ViewCommand<ChooseLanguageView>(
            "showAttention", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ChooseLanguageView) {
            view.showAttention()
        }
    }

    /**
     * Only the latest title is kept and replayed to newly attached views, because an earlier
     * setupTitle command with the same tag is replaced.
     */
    inner class SetupTitleCommand(val title: String) : ViewCommand<ChooseLanguageView>(
            "setupTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ChooseLanguageView) {
            view.setupTitle(title)
        }
    }

    inner class ToggleAcceptButtonCommand(val enable: Boolean) : ViewCommand<ChooseLanguageView>(
            "toggleAcceptButton", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ChooseLanguageView) {
            view.toggleAcceptButton(enable)
        }
    }

    /**
     * Replaying only the latest command means a recreated view gets the most recent selection, not
     * the full history.
     */
    inner class UpdateSelectItemCommand(val selectItem: String) : ViewCommand<ChooseLanguageView>(
            "updateSelectItem", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ChooseLanguageView) {
            view.updateSelectItem(selectItem)
        }
    }

    inner class UpdateLanguageItemsCommand(val items: MutableList<String>) : ViewCommand<ChooseLanguageView>(
            "updateLanguageItems", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ChooseLanguageView) {
            view.updateLanguageItems(items)
        }
    }

    /**
     * One-execution, so an error already shown is not shown again when the view is recreated.
     */
    inner class ShowErrorCommand(val errorMessage: String) : ViewCommand<ChooseLanguageView>(
            "showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ChooseLanguageView) {
            view.showError(errorMessage)
        }
    }

    /**
     * One-execution, so the progress state is not restored on reattach; a new view only sees calls
     * made after it attached or still pending.
     */
    inner class ToggleProgressCommand(val show: Boolean) : ViewCommand<ChooseLanguageView>(
            "toggleProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ChooseLanguageView) {
            view.toggleProgress(show)
        }
    }
}
