/*
 * Reports one finished Memento game. On the first view attach it logs the visit, loads the game to
 * learn how many words it had, and at the same time sends the mistake count to the server. The
 * view gets the mistakes set against that word count, a progress toggle around each send, and an
 * error message when either request fails. Retry, play-again and close taps are each logged before
 * the view acts on them.
 */
package com.alnetor.ewaapp.games.memento.presentation.result

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.MementoAnalyticsEvent
import com.alnetor.ewaapp.domain.interactors.MementoInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import moxy.MvpPresenter
import timber.log.Timber
import javax.inject.Inject

/**
 * Shows how a game went and sends its result to the server.
 */
class MementoResultPresenter @Inject constructor(
    private val mementoInteractor: MementoInteractor,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger
) : MvpPresenter<MementoResultView>() {

    /**
     * Must be assigned before the view first attaches, because onFirstViewAttach reads it at once
     * and an unset lateinit throws there.
     */
    lateinit var gameId: String
    /**
     * Sent to the server as it is and shown against the word count, e.g. 2 mistakes in a 12-word
     * game gives showResult(2, 12); stays 0 unless assigned.
     */
    var mistakes: Int = 0

    private val subscriptions = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        eventsLogger.trackEvent(MementoAnalyticsEvent.Results.Visited(gameId))
        subscriptions.add(
            mementoInteractor.getGame(gameId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.showResult(mistakes, it.words.size) }, {
                    Timber.e(it)
                    viewState.showError(errorHandler.getMessageByError(it).orEmpty())
                })
        )
        // Starts right after the load subscription without waiting for it, so the load and the
        // send run side by side.
        sendResult()
    }

    override fun onDestroy() {
        // Disposing cancels the load and any send still running, so no late callback reaches the
        // view state.
        subscriptions.dispose()
        super.onDestroy()
    }

    fun onRetrySend() {
        eventsLogger.trackEvent(MementoAnalyticsEvent.Results.SendRetried(gameId))
        sendResult()
    }

    fun onPlayAgain() {
        eventsLogger.trackEvent(MementoAnalyticsEvent.Results.PlayAgainTapped(gameId))
        viewState.playAgain(gameId)
    }

    fun onClose() {
        eventsLogger.trackEvent(MementoAnalyticsEvent.Results.CloseTapped(gameId))
        viewState.close()
    }

    private fun sendResult() {
        // Progress is switched on before the request, and both the success and the error branch
        // switch it off.
        viewState.toggleProgress(true)
        subscriptions.add(
            mementoInteractor.sendResult(gameId, mistakes)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.toggleProgress(false)
                    eventsLogger.trackEvent(MementoAnalyticsEvent.Results.Sent(gameId))
                }, {
                    Timber.e(it)
                    viewState.toggleProgress(false)
                    // Logged with the throwable's message, which may be null.
                    eventsLogger.trackEvent(MementoAnalyticsEvent.Results.SendError(gameId, it.message, null))
                    viewState.showError(errorHandler.getMessageByError(it).orEmpty())
                })
        )
    }
}
