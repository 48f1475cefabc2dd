/*
 * Commands from the presenter to the duel start screen. Every method uses
 * OneExecutionStateStrategy, so each command runs once, is queued while no view is attached, and
 * is not replayed after recreation.
 */
package com.alnetor.ewaapp.duelsgame.presentation.start

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface StartDuelView : MvpView {

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun openScreenAnimation()

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun closeScreenAnimation()

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun openChooseAvatar()

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun openDuelsGame()

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun showError(errorMessage: String)

}
