/*
 * Contract of a Memento chooser page. The game list is kept as state for re-attached views, while
 * errors and opening a game are one-time events.
 */
package com.alnetor.ewaapp.games.memento.presentation.themes

import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ThemesView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showThemes(items: List<IListItem>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openGame(gameId: String)
}
