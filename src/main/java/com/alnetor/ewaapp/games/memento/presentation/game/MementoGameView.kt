/*
 * Lists what MementoGamePresenter asks of the game screen, and StateStrategyType sets how the view
 * state keeps each call. The five calls that set lasting screen state keep only their latest call
 * for replay. The three one-off events are delivered once.
 */
package com.alnetor.ewaapp.games.memento.presentation.game

import com.alnetor.ewaapp.games.memento.domain.entity.MementoGame
import com.alnetor.ewaapp.games.memento.presentation.game.models.ActionMode
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MementoGameView : MvpView {

    /**
     * columns is the number of grid columns the cards fill.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItems(items: List<IListItem>, columns: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showWords(words: List<MementoGame.Word>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setActionMode(mode: ActionMode)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setStartVisible(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun toggleProgress(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openRules(gameId: String)

    /**
     * mistakes is the sum of wrong drops over all pictures of the round.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openResult(gameId: String, mistakes: Int)
}
