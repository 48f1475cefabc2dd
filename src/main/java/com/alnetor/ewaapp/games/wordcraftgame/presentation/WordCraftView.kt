/*
 * Declares every screen operation the word-craft presenter can request and, through annotations,
 * how each call is kept for views that attach later. State updates are replayed, one-time events
 * are held until one view consumes them, and dialogs and navigation are dropped when no view is
 * present.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation

import com.alnetor.ewaapp.games.wordcraftgame.domain.CellStateModel
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.InitGridData
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.OriginalAndTranslateWords
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This interface-level default covers every method without its own annotation: the grid,
 * guessed-word, progress and refresh calls.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface WordCraftView : MvpView {

    /**
     * Held until a view receives it once; several queued calls are delivered in order and are not
     * merged.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toggleProgress(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRepaetSendResultDialog()

    /**
     * Falls under the AddToEndSingleStrategy default, so only the latest call is replayed to a new
     * view.
     */
    fun initGrid(gridData: InitGridData, languageToLearnCode: String)

    fun initGuessedWords(originalAndTransLateWords: List<OriginalAndTranslateWords>, languageToLearnCode: String)

    fun updateProgressViews(progress: Float, guestedWords: Int, allWords: Int)

    fun updateWordsOnGrid(cellsState: List<CellStateModel>)

    fun refreshGridViewAndCellsView()

    /**
     * SkipStrategy: the call runs only if a view is attached at that moment and is never replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showWrongWordDialog(word: String)

    fun updateGuestedWords(guestedWords: List<String>)

    @StateStrategyType(SkipStrategy::class)
    fun showFinishDialog(scores: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showRateDialog()

    @StateStrategyType(SkipStrategy::class)
    fun showRestartGameDialog()

    @StateStrategyType(SkipStrategy::class)
    fun showHint(origin: String)

    @StateStrategyType(SkipStrategy::class)
    fun hideDialogOfChose()

    @StateStrategyType(SkipStrategy::class)
    fun showAdDialog()

    @StateStrategyType(SkipStrategy::class)
    fun skipInterstitialAds()

    @StateStrategyType(SkipStrategy::class)
    fun showInterstitialAdsIfReady()

    @StateStrategyType(SkipStrategy::class)
    fun showInterstitialAdvertising()

    @StateStrategyType(SkipStrategy::class)
    fun closeScreen()

    @StateStrategyType(SkipStrategy::class)
    fun tryShowLeaveDialog()

    /**
     * Router setup is skipped when no view is attached, so a recreated view needs this method
     * called again to receive it.
     */
    @StateStrategyType(SkipStrategy::class)
    fun initRouter(countBeforeEmailDialog: Int)

}
