/*
 * Drives the duel result screen. On first attach it subscribes to the interactor's finished-duel
 * stats, caches them, and pushes the result, the player's stats and the first opponent's stats to
 * the view on the main thread. The cached stats supply the label for every analytics event. Close
 * and play-again both stop the duel before they navigate. Both Rx subscriptions share one
 * CompositeDisposable, which is released in onDestroy, and any stream error closes the screen with
 * a message from ErrorHandler.
 */
package com.alnetor.ewaapp.duelsgame.presentation.result

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.DuelResultCloseTapped
import com.alnetor.ewaapp.analytics.DuelResultLearnWordsTapped
import com.alnetor.ewaapp.analytics.DuelResultPlayAgainTapped
import com.alnetor.ewaapp.analytics.DuelResultVisited
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.duelsgame.domain.DuelsGameInteractor
import com.alnetor.ewaapp.duelsgame.domain.model.Result
import com.alnetor.ewaapp.duelsgame.domain.tdo.DuelFinishedStatsDTO
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

@InjectViewState
class ResultDuelPresenter @Inject constructor(
    private val duelsGameInteractor: DuelsGameInteractor,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger
) : MvpPresenter<ResultDuelView>() {

    /**
     * Collects both subscriptions so that onDestroy can dispose of them in one call.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Read when stats arrive: the learn button is enabled only while this is false.
     */
    private var sentIncorrectAnswers = false
    /**
     * Null until the first stats emission. While it is null, getResultAnalyticParam returns null
     * and every analytics event is skipped.
     */
    private var duelFinishedStatsDTO: DuelFinishedStatsDTO? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Hide the button until the stats show whether there are any incorrect answers.
        viewState.toggleLearnIncorrectAnswersButton(showButton = false, enableButton = false)
        initDuelFinishedListener()
    }

    override fun onDestroy() {
        // Dispose before super so that no stream callback reaches the view state after the
        // presenter is destroyed.
        subscriptions.dispose()
        super.onDestroy()
    }

    fun onCancelClick() {
        sendAnalyticCloseTapped()

        // The order is: track the event, stop the duel in the interactor, then close. Play-again
        // follows the same order.
        duelsGameInteractor.stopDuel()
        viewState.cancel()
    }

    fun onClickLearnUnknownWords() {
        sendAnalyticLearnWordsTapped()
        // Keep the button visible but disabled while the send runs. The success handler is empty,
        // so the button stays disabled afterwards.
        viewState.toggleLearnIncorrectAnswersButton(showButton = true, enableButton = false)
        subscriptions.add(duelsGameInteractor.sentIncorrectAnswersToLearn()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                {
                    // A failure closes the screen with the error message, as when the stats fail
                    // to load.
                    Timber.tag("game_duels").e(it)
                    viewState.cancelWithError(errorHandler.getMessageByError(it))
                }
            ))
    }

    fun onClickPlayAgain() {
        sendAnalyticPlayAgainTapped()

        duelsGameInteractor.stopDuel()
        viewState.goToNewGame()
    }

    private fun initDuelFinishedListener() {
        subscriptions.add(duelsGameInteractor.getFinishedStats()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Cache the stats before calling sendAnalyticVisible, which reads the
                            // result from this field. If the two steps were swapped, the first
                            // visited event would be dropped.
                            duelFinishedStatsDTO = it
                            sendAnalyticVisible()

                            viewState.updateResult(it.resultCurrentPlayer)
                            viewState.updateCurrentPlayerStat(it.currentPlayerStat)
                            // Only the first opponent is shown. With no opponents, the opponent
                            // panel is left untouched.
                            if (it.opponentsStats.isNotEmpty()) {
                                viewState.updateOpponentStat(it.opponentsStats.first())
                            }
                            // Example: 3 incorrect answers with nothing sent yet gives a shown,
                            // enabled button. 0 incorrect answers hides the button.
                            viewState.toggleLearnIncorrectAnswersButton(
                                    showButton = it.currentPlayerStat.finishedPlayerStat.incorrect > 0,
                                    enableButton = !sentIncorrectAnswers
                            )
                        },
                        {
                            Timber.tag("game_duels").e(it)
                            viewState.cancelWithError(errorHandler.getMessageByError(it))
                        }
                ))
    }

    /**
     * Maps the cached result to its analytics label. It returns null before the stats arrive, and
     * for any result other than the three listed.
     */
    private fun getResultAnalyticParam(): String? {
        val result = duelFinishedStatsDTO?.resultCurrentPlayer
        return when(result) {
            Result.WIN -> "win"
            Result.LOOSE -> "loose"
            Result.DRAW -> "draw"
            else -> null
        }
    }

    /**
     * All four senders share this shape. Each fires only when both the label and the interactor's
     * duel settings are non-null, and passes the duel id, the bot flag and the label.
     */
    private fun sendAnalyticVisible() {
        val resultString = getResultAnalyticParam()
        val settings = duelsGameInteractor.getDuelSettings()
        if (resultString != null && settings != null) {
            eventsLogger.trackEvent(
                DuelResultVisited(
                    settings.duelId,
                    settings.isBotGame,
                    resultString
                )
            )
        }
    }

    private fun sendAnalyticCloseTapped() {
        val resultString = getResultAnalyticParam()
        val settings = duelsGameInteractor.getDuelSettings()
        if (resultString != null && settings != null) {
            eventsLogger.trackEvent(
                DuelResultCloseTapped(
                    settings.duelId,
                    settings.isBotGame,
                    resultString
                )
            )
        }
    }

    private fun sendAnalyticLearnWordsTapped() {
        val resultString = getResultAnalyticParam()
        val settings = duelsGameInteractor.getDuelSettings()
        if (resultString != null && settings != null) {
            eventsLogger.trackEvent(
                DuelResultLearnWordsTapped(
                    settings.duelId,
                    settings.isBotGame,
                    resultString
                )
            )
        }
    }

    private fun sendAnalyticPlayAgainTapped() {
        val resultString = getResultAnalyticParam()
        val settings = duelsGameInteractor.getDuelSettings()
        if (resultString != null && settings != null) {
            eventsLogger.trackEvent(
                DuelResultPlayAgainTapped(
                    settings.duelId,
                    settings.isBotGame,
                    resultString
                )
            )
        }
    }
}
