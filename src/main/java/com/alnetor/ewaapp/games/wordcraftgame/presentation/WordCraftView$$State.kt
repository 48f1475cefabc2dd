/*
 * Relays every WordCraftView call from the presenter to any attached views and records it in a
 * Moxy command queue, so a view that attaches or re-attaches later is brought up to date by
 * replaying that queue. Each override follows the same steps: build a command object that captures
 * the arguments, let the queue store it according to its strategy, forward the call to each view,
 * and then let the strategy finish with the command. The inner command classes hold the captured
 * arguments and replay one method on a given view. Which calls survive in the queue depends only
 * on the strategy class each command passes to ViewCommand.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation

import com.alnetor.ewaapp.games.wordcraftgame.domain.CellStateModel
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.InitGridData
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.OriginalAndTranslateWords
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Keeps the queued commands for WordCraftView and implements the same interface, so the presenter
 * can call it exactly as it would call a real view.
 */
class `WordCraftView$$State`: MvpViewState<WordCraftView>(), WordCraftView {

    /**
     * Sets the pattern shared by every override below: beforeApply stores the command as its
     * strategy allows, and afterApply lets the strategy drop it once views have received it.
     */
    override fun toggleProgress(show: Boolean) {
        val command = ToggleProgressCommand(show)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a OneExecutionStateStrategy command stays queued and
        // is delivered once the next view attaches.
        if (hasNotView()) return
        views.forEach { it.toggleProgress(show) }

        viewCommands.afterApply(command)
    }

    override fun showMessage() {
        val command = ShowMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showMessage() }

        viewCommands.afterApply(command)
    }

    override fun showRepaetSendResultDialog() {
        val command = ShowRepaetSendResultDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showRepaetSendResultDialog() }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy drops any earlier initGrid command of the same kind before queueing
     * this one, so a re-attached view receives only the latest grid data.
     */
    override fun initGrid(gridData: InitGridData, languageToLearnCode: String) {
        val command = InitGridCommand(gridData, languageToLearnCode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.initGrid(gridData, languageToLearnCode) }

        viewCommands.afterApply(command)
    }

    override fun initGuessedWords(originalAndTransLateWords: List<OriginalAndTranslateWords>, languageToLearnCode: String) {
        val command = InitGuessedWordsCommand(originalAndTransLateWords, languageToLearnCode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.initGuessedWords(originalAndTransLateWords, languageToLearnCode) }

        viewCommands.afterApply(command)
    }

    /**
     * If progress is updated to 3 of 10 and then to 4 of 10, only the second command stays queued,
     * so a restored view sees 4 of 10.
     */
    override fun updateProgressViews(progress: Float, guestedWords: Int, allWords: Int) {
        val command = UpdateProgressViewsCommand(progress, guestedWords, allWords)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.updateProgressViews(progress, guestedWords, allWords) }

        viewCommands.afterApply(command)
    }

    override fun updateWordsOnGrid(cellsState: List<CellStateModel>) {
        val command = UpdateWordsOnGridCommand(cellsState)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.updateWordsOnGrid(cellsState) }

        viewCommands.afterApply(command)
    }

    override fun refreshGridViewAndCellsView() {
        val command = RefreshGridViewAndCellsViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.refreshGridViewAndCellsView() }

        viewCommands.afterApply(command)
    }

    /**
     * With SkipStrategy nothing is queued, so if no view is attached when this runs, the
     * wrong-word dialog is never shown.
     */
    override fun showWrongWordDialog(word: String) {
        val command = ShowWrongWordDialogCommand(word)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showWrongWordDialog(word) }

        viewCommands.afterApply(command)
    }

    override fun updateGuestedWords(guestedWords: List<String>) {
        val command = UpdateGuestedWordsCommand(guestedWords)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.updateGuestedWords(guestedWords) }

        viewCommands.afterApply(command)
    }

    /**
     * A finish dialog requested while no view is attached is lost, and a recreated view does not
     * reopen it.
     */
    override fun showFinishDialog(scores: Int) {
        val command = ShowFinishDialogCommand(scores)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showFinishDialog(scores) }

        viewCommands.afterApply(command)
    }

    override fun showRateDialog() {
        val command = ShowRateDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showRateDialog() }

        viewCommands.afterApply(command)
    }

    override fun showRestartGameDialog() {
        val command = ShowRestartGameDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showRestartGameDialog() }

        viewCommands.afterApply(command)
    }

    override fun showHint(origin: String) {
        val command = ShowHintCommand(origin)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showHint(origin) }

        viewCommands.afterApply(command)
    }

    override fun hideDialogOfChose() {
        val command = HideDialogOfChoseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.hideDialogOfChose() }

        viewCommands.afterApply(command)
    }

    override fun showAdDialog() {
        val command = ShowAdDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showAdDialog() }

        viewCommands.afterApply(command)
    }

    override fun skipInterstitialAds() {
        val command = SkipInterstitialAdsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.skipInterstitialAds() }

        viewCommands.afterApply(command)
    }

    override fun showInterstitialAdsIfReady() {
        val command = ShowInterstitialAdsIfReadyCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showInterstitialAdsIfReady() }

        viewCommands.afterApply(command)
    }

    override fun showInterstitialAdvertising() {
        val command = ShowInterstitialAdvertisingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showInterstitialAdvertising() }

        viewCommands.afterApply(command)
    }

    /**
     * Under SkipStrategy, a close request made while no view is attached is dropped rather than
     * held for later.
     */
    override fun closeScreen() {
        val command = CloseScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.closeScreen() }

        viewCommands.afterApply(command)
    }

    override fun tryShowLeaveDialog() {
        val command = TryShowLeaveDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.tryShowLeaveDialog() }

        viewCommands.afterApply(command)
    }

    /**
     * Router setup is also sent under SkipStrategy, so a view that is recreated does not receive
     * it again from this queue.
     */
    override fun initRouter(countBeforeEmailDialog: Int) {
        val command = InitRouterCommand(countBeforeEmailDialog)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.initRouter(countBeforeEmailDialog) }

        viewCommands.afterApply(command)
    }

    /**
     * Each command passes the method name as its tag and a strategy class; the strategy, not the
     * class name, decides whether the command is kept for replay.
     */
    inner class InitRouterCommand(val countBeforeEmailDialog: Int): ViewCommand<WordCraftView>("initRouter", SkipStrategy::class.java) {

        override fun apply(view: WordCraftView) {
            view.initRouter(countBeforeEmailDialog)
        }
    }

    inner class TryShowLeaveDialogCommand: ViewCommand<WordCraftView>("tryShowLeaveDialog", SkipStrategy::class.java) {

        override fun apply(view: WordCraftView) {
            view.tryShowLeaveDialog()
        }
    }

    inner class CloseScreenCommand: ViewCommand<WordCraftView>("closeScreen", SkipStrategy::class.java) {

        override fun apply(view: WordCraftView) {
            view.closeScreen()
        }
    }

    inner class ShowInterstitialAdvertisingCommand: ViewCommand<WordCraftView>("showInterstitialAdvertising", SkipStrategy::class.java) {

        override fun apply(view: WordCraftView) {
            view.showInterstitialAdvertising()
        }

    }

    inner class ShowInterstitialAdsIfReadyCommand: ViewCommand<WordCraftView>("showInterstitialAdsIfReady", SkipStrategy::class.java) {

        override fun apply(view: WordCraftView) {
            view.showInterstitialAdsIfReady()
        }
    }

    inner class SkipInterstitialAdsCommand: ViewCommand<WordCraftView>("skipInterstitialAds", SkipStrategy::class.java) {

        override fun apply(view: WordCraftView) {
        view.skipInterstitialAds()
        }
    }

    inner class ShowAdDialogCommand: ViewCommand<WordCraftView>("showAdDialog", SkipStrategy::class.java) {

        override fun apply(view: WordCraftView) {
            view.showAdDialog()
        }
    }

    inner class HideDialogOfChoseCommand: ViewCommand<WordCraftView>("hideDialogOfChose", SkipStrategy::class.java) {

        override fun apply(view: WordCraftView) {
            view.hideDialogOfChose()
        }
    }

    /**
     * Keeps the origin string only for the single dispatch, because SkipStrategy never queues it.
     */
    inner class ShowHintCommand(val origin: String): ViewCommand<WordCraftView>("showHint", SkipStrategy::class.java) {

        override fun apply(view: WordCraftView) {
            view.showHint(origin)
        }
    }

    inner class ShowRestartGameDialogCommand: ViewCommand<WordCraftView>("showRestartGameDialog", SkipStrategy::class.java) {

        override fun apply(view: WordCraftView) {
            view.showRestartGameDialog()
        }
    }

    inner class ShowRateDialogCommand: ViewCommand<WordCraftView>("showRateDialog", SkipStrategy::class.java) {

        override fun apply(view: WordCraftView) {
            view.showRateDialog()
        }
    }

    /**
     * The score is captured in the command object, but SkipStrategy means it is never replayed.
     */
    inner class ShowFinishDialogCommand(val scores: Int): ViewCommand<WordCraftView>("showFinishDialog", SkipStrategy::class.java) {

        override fun apply(view: WordCraftView) {view.showFinishDialog(scores)}
    }

    /**
     * Stores the list reference exactly as passed, so a replay sees that list's contents at replay
     * time, not at call time.
     */
    inner class UpdateGuestedWordsCommand(val guestedWords: List<String>): ViewCommand<WordCraftView>("updateGuestedWords", AddToEndSingleStrategy::class.java) {

        override fun apply(view: WordCraftView) {
            view.updateGuestedWords(guestedWords)
        }
    }

    inner class ShowWrongWordDialogCommand(val word: String): ViewCommand<WordCraftView>("showWrongWordDialog", SkipStrategy::class.java) {

        override fun apply(view: WordCraftView) {view.showWrongWordDialog(word)}
    }

    /**
     * Takes no arguments, so at most one refresh stays queued, and a re-attached view receives it
     * after any grid or word updates that were queued before it.
     */
    inner class RefreshGridViewAndCellsViewCommand: ViewCommand<WordCraftView>("refreshGridViewAndCellsView", AddToEndSingleStrategy::class.java) {

        override fun apply(view: WordCraftView) {
            view.refreshGridViewAndCellsView()
        }
    }

    /**
     * The cell states last sent are what a restored view redraws, because each newer command of
     * this kind replaces the older one.
     */
    inner class UpdateWordsOnGridCommand(val cellsState: List<CellStateModel>): ViewCommand<WordCraftView>("updateWordsOnGrid", AddToEndSingleStrategy::class.java) {

        override fun apply(view: WordCraftView) {view.updateWordsOnGrid(cellsState)}
    }

    inner class UpdateProgressViewsCommand(val progress: Float, val guestedWords: Int, val allWords: Int): ViewCommand<WordCraftView>("updateProgressViews", AddToEndSingleStrategy::class.java) {

        override fun apply(view: WordCraftView) {view.updateProgressViews(progress, guestedWords, allWords)}
    }

    /**
     * Holds both the word pairs and the language code so that a replay passes the same two
     * arguments as the first call.
     */
    inner class InitGuessedWordsCommand(val originalAndTransLateWords: List<OriginalAndTranslateWords>, val languageToLearnCode: String): ViewCommand<WordCraftView>("initGuessedWords", AddToEndSingleStrategy::class.java) {

        override fun apply(view: WordCraftView) {
            view.initGuessedWords(originalAndTransLateWords, languageToLearnCode)
        }
    }

    inner class InitGridCommand(val gridData: InitGridData, val languageToLearnCode: String): ViewCommand<WordCraftView>("initGrid", AddToEndSingleStrategy::class.java) {

        override fun apply(view: WordCraftView) {
            view.initGrid(gridData, languageToLearnCode)
        }
    }

    /**
     * Remains queued until one view has received it, and then afterApply removes it, so a dialog
     * is shown once and not again on rotation.
     */
    inner class ShowRepaetSendResultDialogCommand: ViewCommand<WordCraftView>("showRepaetSendResultDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WordCraftView) {
            view.showRepaetSendResultDialog()
        }
    }

    inner class ShowMessageCommand: ViewCommand<WordCraftView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WordCraftView) {
            view.showMessage()
        }
    }

    /**
     * Each toggle is queued separately, so if show(true) and then show(false) arrive with no view
     * attached, an attaching view receives true and then false, in that order.
     */
    inner class ToggleProgressCommand(val show: Boolean): ViewCommand<WordCraftView>("toggleProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WordCraftView) {
            view.toggleProgress(show)
        }
    }
}
