/*
 * Relay between the presenter and its views. Each call builds a command and hands it to
 * mViewCommands.beforeApply. When no view is attached, it returns and leaves the command queued.
 * Otherwise it runs the call on every attached view and then calls afterApply. Because all
 * commands use OneExecutionStateStrategy, a command that ran is dropped and is not replayed when a
 * view reattaches. A command issued while no view was attached is delivered once, at the next
 * attach.
 */
package com.alnetor.ewaapp.duelsgame.presentation.start

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `StartDuelView$$State` : MvpViewState<StartDuelView>(), StartDuelView {

	inner class OpenScreenAnimationCommand : ViewCommand<StartDuelView>("openScreenAnimation", OneExecutionStateStrategy::class.java) {

		override fun apply(view: StartDuelView) {
			view.openScreenAnimation()
		}

	}

	override fun openScreenAnimation() {
		val command = OpenScreenAnimationCommand()
		mViewCommands.beforeApply(command)

		// Returning early skips afterApply, so the command stays queued for the next view that
		// attaches.
		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.openScreenAnimation()
		}

		mViewCommands.afterApply(command)
	}

	inner class CloseScreenAnimationCommand : ViewCommand<StartDuelView>("closeScreenAnimation", OneExecutionStateStrategy::class.java) {

		override fun apply(view: StartDuelView) {
			view.closeScreenAnimation()
		}

	}

	override fun closeScreenAnimation() {
		val command = CloseScreenAnimationCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.closeScreenAnimation()
		}

		mViewCommands.afterApply(command)
	}

	inner class OpenChooseAvatarCommand : ViewCommand<StartDuelView>("openChooseAvatar", OneExecutionStateStrategy::class.java) {

		override fun apply(view: StartDuelView) {
			view.openChooseAvatar()
		}

	}

	override fun openChooseAvatar() {
		val command = OpenChooseAvatarCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.openChooseAvatar()
		}

		mViewCommands.afterApply(command)
	}

	inner class OpenDuelsGameCommand : ViewCommand<StartDuelView>("openDuelsGame", OneExecutionStateStrategy::class.java) {

		override fun apply(view: StartDuelView) {
			view.openDuelsGame()
		}

	}

	override fun openDuelsGame() {
		val command = OpenDuelsGameCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.openDuelsGame()
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * The message is stored in the command so that a queued error can still be shown later with
	 * the same text.
	 */
	inner class ShowErrorCommand(val errorMessage: String) : ViewCommand<StartDuelView>("showError", OneExecutionStateStrategy::class.java) {

		override fun apply(view: StartDuelView) {
			view.showError(errorMessage)
		}

	}

	override fun showError(errorMessage: String) {
		val command = ShowErrorCommand(errorMessage)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.showError(errorMessage)
		}

		mViewCommands.afterApply(command)
	}

}
