/*
 * Implements SelectAvatarView as a recorder between the presenter and the real views. Each method
 * wraps its arguments in an inner command and hands it to viewCommands.beforeApply so that
 * command's strategy can queue it. It then forwards the call to every attached view and calls
 * afterApply. With no view attached, the method stops after queuing, and the queue later replays
 * the command through its apply. Each command is built with the same strategy class that is
 * annotated on the matching SelectAvatarView method.
 */
package com.alnetor.ewaapp.settings.presentation.avatar

import com.alnetor.ewaapp.domain.entity.Avatar

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves the view state by the "$$State" suffix of the view name
@Suppress("ClassName")
class `SelectAvatarView$$State` : MvpViewState<SelectAvatarView>(), SelectAvatarView {

    override fun showUserName(userName: String) {
        val command = ShowUserNameCommand(userName)
        // Recorded before delivery, so the latest name is kept for replay even when no view is
        // attached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply; the command stays in viewCommands to be applied to the
        // next attached view.
        if (hasNotView()) return

        // Every attached view gets the call, not just one.
        views.forEach { it.showUserName(userName) }

        // afterApply lets the strategy act after delivery; under AddToEndSingleStrategy the entry
        // stays queued.
        viewCommands.afterApply(command)
    }

    /**
     * Captures the argument, so a replay shows the value from the time of the call rather than the
     * presenter's current state.
     */
    inner class ShowUserNameCommand(val userName: String) :
            ViewCommand<SelectAvatarView>("showUserName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectAvatarView) {
            view.showUserName(userName)
        }
    }

    override fun showAvatars(avatars: List<Avatar>) {
        val command = ShowAvatarsCommand(avatars)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showAvatars(avatars) }

        viewCommands.afterApply(command)
    }

    inner class ShowAvatarsCommand(val avatars: List<Avatar>) :
            ViewCommand<SelectAvatarView>("showAvatars", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectAvatarView) {
            view.showAvatars(avatars)
        }
    }

    override fun toggleButton(enable: Boolean) {
        val command = ToggleButtonCommand(enable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toggleButton(enable) }

        viewCommands.afterApply(command)
    }

    inner class ToggleButtonCommand(val enable: Boolean) :
            ViewCommand<SelectAvatarView>("toggleButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectAvatarView) {
            view.toggleButton(enable)
        }
    }

    override fun selectAvatar(avatar: Avatar) {
        val command = SelectAvatarCommand(avatar)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.selectAvatar(avatar) }

        viewCommands.afterApply(command)
    }

    /**
     * Each new selection replaces the previous selectAvatar entry, so a reattached view sees only
     * the last chosen avatar.
     */
    inner class SelectAvatarCommand(val avatar: Avatar) :
            ViewCommand<SelectAvatarView>("selectAvatar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectAvatarView) {
            view.selectAvatar(avatar)
        }
    }

    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(errorMessage) }

        // Under OneExecutionStateStrategy, afterApply removes the command, so a later reattach
        // does not show the same error again.
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val errorMessage: String) :
            ViewCommand<SelectAvatarView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectAvatarView) {
            view.showError(errorMessage)
        }
    }

    override fun openDuelGame() {
        val command = OpenDuelGameCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openDuelGame() }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments; apply repeats the navigation call on a view that attaches after the
     * call was queued.
     */
    inner class OpenDuelGameCommand :
            ViewCommand<SelectAvatarView>("openDuelGame", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectAvatarView) {
            view.openDuelGame()
        }
    }

    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.closeDialog() }

        // Closing is a one-time command as well, so a reattached view is not closed again by an
        // old command.
        viewCommands.afterApply(command)
    }

    inner class CloseDialogCommand :
            ViewCommand<SelectAvatarView>("closeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectAvatarView) {
            view.closeDialog()
        }
    }
}
