/*
 * Runs one memorizing round as a Moxy presenter. The first attached view starts a load through
 * MementoInteractor; the loaded cards then show their words and Start is offered. Start or the
 * restart action clears the round and gives the view a freshly shuffled word bank. Each drop
 * updates matchedIds or mistakes, and cards and bank are redrawn through MementoGameMapper. gameId
 * must be set before the first view attaches.
 */
package com.alnetor.ewaapp.games.memento.presentation.game

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.MementoAnalyticsEvent
import com.alnetor.ewaapp.domain.interactors.MementoInteractor
import com.alnetor.ewaapp.games.memento.domain.entity.MementoGame
import com.alnetor.ewaapp.games.memento.presentation.game.mapper.MementoGameMapper
import com.alnetor.ewaapp.games.memento.presentation.game.models.ActionMode
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import moxy.MvpPresenter
import timber.log.Timber
import javax.inject.Inject

/**
 * One game: first the pictures are shown with their words to remember (action: rules); after
 * Start the words leave the pictures and are dragged back onto them (action: restart). A word
 * dropped on another picture counts a mistake; when every picture has its word the result opens.
 */
class MementoGamePresenter @Inject constructor(
    private val mementoGameMapper: MementoGameMapper,
    private val mementoInteractor: MementoInteractor,
    private val l10nResourcesProvider: L10nResourcesProvider,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger
) : MvpPresenter<MementoGameView>() {

    /**
     * onFirstViewAttach reads this first, and reading it before it is set throws.
     */
    lateinit var gameId: String

    /**
     * Stays RULES until startMatching sets RESTART, and each successful load sets RULES again.
     */
    var actionModeValue: ActionMode = ActionMode.RULES
        private set

    private val subscriptions = CompositeDisposable()

    private var game: MementoGame? = null
    /**
     * Pictures that got their own word; any further drop on them is ignored.
     */
    private val matchedIds = mutableSetOf<String>()
    /**
     * Counts wrong drops per picture, and an absent entry means zero. Two wrong drops on one
     * picture and one on another give a total of 3 for the result.
     */
    private val mistakes = mutableMapOf<String, Int>()
    /**
     * Order of the words offered for dragging, shuffled anew on each start.
     */
    private var wordsBank: List<MementoGame.Word> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        eventsLogger.trackEvent(MementoAnalyticsEvent.Game.Start.Visited(gameId))
        loadGame()
    }

    override fun onDestroy() {
        // Disposing a pending load keeps its callbacks from reaching the view state after
        // destruction.
        subscriptions.dispose()
        super.onDestroy()
    }

    fun onRetry() {
        eventsLogger.trackEvent(MementoAnalyticsEvent.Game.Start.LoadRetried(gameId))
        loadGame()
    }

    fun onStartClick() {
        eventsLogger.trackEvent(MementoAnalyticsEvent.Game.Start.StartTapped(gameId))
        startMatching()
    }

    fun onActionClick() {
        when (actionModeValue) {
            ActionMode.RULES -> {
                eventsLogger.trackEvent(MementoAnalyticsEvent.Game.Start.RulesTapped(gameId))
                viewState.openRules(gameId)
            }
            ActionMode.RESTART -> {
                eventsLogger.trackEvent(MementoAnalyticsEvent.Game.Matched.RetryTapped(gameId))
                startMatching()
            }
        }
    }

    /**
     * A word was dropped on the picture pictureId.
     */
    fun onWordDropped(wordId: String, pictureId: String) {
        val game = game ?: return
        // Drops count only during matching and never on a picture already matched, so a matched
        // picture gains no later mistakes.
        if (actionModeValue != ActionMode.RESTART || matchedIds.contains(pictureId)) return
        // A word fits a picture when both ids are equal, since the mapper gives each card its
        // word's id.
        if (wordId == pictureId) {
            eventsLogger.trackEvent(MementoAnalyticsEvent.Game.Matched.CorrectAnswer(gameId))
            matchedIds.add(pictureId)
        } else {
            eventsLogger.trackEvent(MementoAnalyticsEvent.Game.Matched.WrongAnswer(gameId))
            mistakes[pictureId] = (mistakes[pictureId] ?: 0) + 1
        }
        showGame(game, showWords = false)
        // With 6 words the round ends on the sixth correct drop, and the result gets the summed
        // mistakes.
        if (matchedIds.size == game.words.size) {
            eventsLogger.trackEvent(MementoAnalyticsEvent.Game.Matched.AllMatched(gameId))
            viewState.openResult(gameId, mistakes.values.sum())
        }
    }

    private fun loadGame() {
        viewState.toggleProgress(true)
        subscriptions.add(
            mementoInteractor.getGame(gameId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    game = it
                    viewState.toggleProgress(false)
                    actionModeValue = ActionMode.RULES
                    viewState.setActionMode(actionModeValue)
                    viewState.setStartVisible(true)
                    // showGame with showWords true leaves the bank alone, so the bank is emptied
                    // here while the words sit on the pictures.
                    viewState.showWords(emptyList())
                    showGame(it, showWords = true)
                }, {
                    Timber.e(it)
                    viewState.toggleProgress(false)
                    eventsLogger.trackEvent(MementoAnalyticsEvent.Game.Start.LoadError(gameId, it.message, null))
                    // orEmpty turns a null message into an empty string for showError.
                    viewState.showError(errorHandler.getMessageByError(it).orEmpty())
                })
        )
    }

    private fun startMatching() {
        // Before a successful load there is no game, so start does nothing.
        val game = game ?: return
        matchedIds.clear()
        mistakes.clear()
        actionModeValue = ActionMode.RESTART
        eventsLogger.trackEvent(MementoAnalyticsEvent.Game.Matched.Visited(gameId))
        viewState.setActionMode(actionModeValue)
        viewState.setStartVisible(false)
        wordsBank = game.words.shuffled()
        showGame(game, showWords = false)
    }

    private fun showGame(game: MementoGame, showWords: Boolean) {
        viewState.showItems(mementoGameMapper.map(game, showWords, matchedIds, mistakes), mementoGameMapper.columns(game))
        // During matching the bank is redrawn after every change and holds only words whose
        // picture is not yet matched.
        if (!showWords) {
            viewState.showWords(wordsBank.filter { !matchedIds.contains(it.id) })
        }
    }
}
