/*
 * Buffers and forwards view calls for the dev settings screen. Each method wraps its arguments in
 * a command, records it in the command queue, delivers it to every attached view, then lets the
 * queue apply the command's strategy. With no view attached, delivery and the after-step are
 * skipped, so the recorded command stays queued. The inner command classes let the queue apply it
 * to a view that attaches later.
 */
package com.alnetor.ewaapp.devsettings.settings

import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `DevSettingsView$$State` : MvpViewState<DevSettingsView>(), DevSettingsView {
    override fun showItems(items: List<IListItem>) {
        val command = ShowItemsCommand(items)
        // Recording happens before the attached-view check, so the command is kept even when no
        // view is present. The strategy decides which earlier commands it displaces.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showItems(items)
        }
        // After delivery, the strategy may remove the command. This is how one-shot commands such
        // as the toast are not shown again.
        viewCommands.afterApply(command)
    }

    override fun showToast(text: String) {
        val command = ShowToastCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showToast(text)
        }
        viewCommands.afterApply(command)
    }

    override fun openCachedDialogs() {
        val command = OpenCachedDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.openCachedDialogs()
        }
        viewCommands.afterApply(command)
    }

    override fun showRateDialog() {
        val command = ShowRateDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showRateDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The name and strategy class passed to the base class tell the queue how to keep or discard
     * this command. The items are held so the list can be reapplied.
     */
    inner class ShowItemsCommand(@JvmField val items: List<IListItem>) : ViewCommand<DevSettingsView>(
        "showItems",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DevSettingsView) {
            view.showItems(items)
        }
    }

    inner class ShowToastCommand(@JvmField val text: String) : ViewCommand<DevSettingsView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: DevSettingsView) {
            view.showToast(text)
        }
    }

    inner class OpenCachedDialogsCommand : ViewCommand<DevSettingsView>(
        "openCachedDialogs",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: DevSettingsView) {
            view.openCachedDialogs()
        }
    }

    inner class ShowRateDialogCommand : ViewCommand<DevSettingsView>(
        "showRateDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: DevSettingsView) {
            view.showRateDialog()
        }
    }
}
