/*
 * Loads the games of one difficulty when the view first attaches and again on each retry, keeps
 * the loaded list, and maps it to list items for the view. A tap looks the game up in that list,
 * logs it, and downloads its resources before telling the view to open it. Progress and download
 * errors go through the shared ProgressCallback, while load errors go to the view's own error
 * state and are logged to analytics.
 */
package com.alnetor.ewaapp.games.memento.presentation.themes

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.MementoAnalyticsEvent
import com.alnetor.ewaapp.domain.interactors.MementoInteractor
import com.alnetor.ewaapp.games.memento.domain.entity.Difficulty
import com.alnetor.ewaapp.games.memento.domain.entity.MementoGame
import com.alnetor.ewaapp.games.memento.presentation.common.ProgressCallback
import com.alnetor.ewaapp.games.memento.presentation.themes.mapper.ThemesMapper
import com.alnetor.ewaapp.games.memento.utils.GameResourcesManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import moxy.MvpPresenter
import timber.log.Timber
import javax.inject.Inject

/**
 * The games of one difficulty. A tap downloads the game's pictures, then opens the game.
 */
class ThemesPresenter @Inject constructor(
    private val mementoInteractor: MementoInteractor,
    private val themesMapper: ThemesMapper,
    private val gameResourcesManager: GameResourcesManager,
    private val errorHandler: ErrorHandler,
    private val progressCallback: ProgressCallback,
    private val eventsLogger: EventsLogger
) : MvpPresenter<ThemesView>() {

    /**
     * Holds every load and download. A retry or a new tap adds to it, and all of them are
     * cancelled together in onDestroy.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Empty until the first load succeeds, so taps before that find nothing and are ignored.
     */
    private var games: List<MementoGame> = emptyList()

    /**
     * Read by loadGames, so it must be set before the first view attach.
     */
    lateinit var difficulty: Difficulty

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadGames()
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }

    fun onRetry() {
        eventsLogger.trackEvent(MementoAnalyticsEvent.List.LoadRetried)
        loadGames()
    }

    fun onThemeClick(gameId: String) {
        // An id that is not in the loaded list returns without logging or downloading.
        val game = games.firstOrNull { it.id == gameId } ?: return
        // The word count as text, e.g. a game of 12 words is logged with "12".
        val gridSize = "${game.words.size}"
        eventsLogger.trackEvent(MementoAnalyticsEvent.List.GameTapped(game.id, difficulty.value, gridSize, game.isComplete))
        progressCallback.showProgress(true)
        subscriptions.add(
            gameResourcesManager.downloadResources(game)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progressCallback.showProgress(false)
                    viewState.openGame(game.id)
                }, {
                    Timber.e(it)
                    progressCallback.showProgress(false)
                    // Download errors go through the callback, not through the view state.
                    progressCallback.showError(errorHandler.getMessageByError(it).orEmpty())
                })
        )
    }

    private fun loadGames() {
        progressCallback.showProgress(true)
        subscriptions.add(
            mementoInteractor.getGames(difficulty)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Stored before mapping, so the ids in the shown list are the ones
                    // onThemeClick searches.
                    games = it
                    progressCallback.showProgress(false)
                    viewState.showThemes(themesMapper.map(it))
                }, {
                    Timber.e(it)
                    progressCallback.showProgress(false)
                    val message = errorHandler.getMessageByError(it).orEmpty()
                    // Logged with the throwable's message, which may be null.
                    eventsLogger.trackEvent(MementoAnalyticsEvent.List.LoadError(it.message, null))
                    viewState.showError(message)
                })
        )
    }
}
