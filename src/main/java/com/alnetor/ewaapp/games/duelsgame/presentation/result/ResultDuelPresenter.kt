/*
 * Drives the duel result screen. On first attach it resets the learn-words button, subscribes to
 * the interactor's finished-stats stream and sets up the leave-email and sale hooks. Arriving
 * stats are stored in duelFinishedStatsDTO, which the analytics helpers and the rate check read,
 * so events fired before then are skipped. User actions log an event, then call the interactor and
 * route through the view, and all Rx work shares one CompositeDisposable that is disposed in
 * onDestroy.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.result

import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.DuelResultCloseTapped
import com.alnetor.ewaapp.analytics.DuelResultLearnWordsTapped
import com.alnetor.ewaapp.analytics.DuelResultPlayAgainTapped
import com.alnetor.ewaapp.analytics.DuelResultVisited
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameInteractor
import com.alnetor.ewaapp.games.duelsgame.domain.model.Result
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.DuelFinishedStatsDTO
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.rate.RateAppController
import com.alnetor.ewaapp.rate.RateVariant
import com.alnetor.ewaapp.sales.SaleManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import moxy.MvpPresenter
import timber.log.Timber

class ResultDuelPresenter @Inject constructor(
    private val duelsGameInteractor: DuelsGameInteractor,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger,
    private val rateAppController: RateAppController,
    private val preferencesManager: PreferencesManager,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val saleManager: SaleManager
) : MvpPresenter<ResultDuelView>() {

    /**
     * Holds both Rx subscriptions so that onDestroy can dispose them together and no callback
     * reaches the view afterwards.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Null until finishedStats first emits, so getResultAnalyticParam and tryShowRateDialog give
     * nothing before then.
     */
    private var duelFinishedStatsDTO: DuelFinishedStatsDTO? = null
    private var sentIncorrectAnswers: Boolean = false
    /**
     * Set from outside the presenter; onClosedAd opens a new duel only while it is true.
     */
    var isRewarded: Boolean = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        with(viewState) {
            // Both flags are false until the stats arrive and supply the real values.
            toggleLearnIncorrectAnswersButton(false, false)
            initDuelFinishedListener()
            initLeaveEmailRouter(remoteConfigUseCase.config().leaveEmailParams.showAfterGame)
            // The leave-email dialog is tried only when the stored email is empty or whitespace.
            if (preferencesManager.userEmail.isBlank()) {
                tryShowLeaveEmailDialog()
            }
            saleManager.gameCompleted()
        }
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }

    fun onCancelClick() {
        sendAnalyticCloseTapped()
        // The close event is logged first, so it reads duelSettings before stopDuel is called.
        duelsGameInteractor.stopDuel()
        viewState.cancel()
    }

    fun onClickLearnUnknownWords() {
        sendAnalyticLearnWordsTapped()
        // The progress indicator stays on until the request completes, where it is switched off,
        // or fails, where the screen closes.
        viewState.addWordToDictionaryProgress(true)
        // On error the screen closes with the error message, as when the stats fail to load.
        duelsGameInteractor.sentIncorrectAnswersToLearn()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.tag("game_duels").e(it)
                    viewState.cancelWithError(errorHandler.getMessageByError(it))
                },
                onComplete = {
                    with(viewState) {
                        toggleLearnIncorrectAnswersButton(true, false)
                        addWordToDictionaryProgress(false)
                    }
                })
            .also(subscriptions::add)
    }

    fun onClosedAd() {
        if (isRewarded) {
            viewState.openDuelGame()
        }
    }

    fun onClickPlayAgain() {
        sendAnalyticPlayAgainTapped()
        // As in onCancelClick, the event is logged before stopDuel, and navigation comes last.
        duelsGameInteractor.stopDuel()
        viewState.goToNewGame()
    }

    fun onTryPlayAgain() {
        // Premium users go straight to a new game; every other subscription type goes through
        // showGameOrAd.
        if (preferencesManager.userSubscriptionType == SubscriptionType.PREMIUM) {
            viewState.goToNewGame()
        } else {
            viewState.showGameOrAd()
        }
    }

    private fun initDuelFinishedListener() {
        duelsGameInteractor.finishedStats
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ stat ->
                duelFinishedStatsDTO = stat
                // The stat is stored before this call because the analytics and rate helpers read
                // the result from duelFinishedStatsDTO, not from stat.
                sendAnalyticVisible()
                with(viewState) {
                    updateResult(stat.resultCurrentPlayer)
                    updateCurrentPlayerStat(stat.currentPlayerStat)
                    // Only the first opponent is shown; an empty list skips updateOpponentStat.
                    if (stat.opponentsStats.isNotEmpty()) {
                        updateOpponentStat(stat.opponentsStats.first())
                    }
                    // The first flag is true only when the player made at least one incorrect
                    // answer; for example, 0 incorrect gives false.
                    toggleLearnIncorrectAnswersButton(
                        stat.currentPlayerStat.finishedPlayerStat.incorrect > 0,
                        !sentIncorrectAnswers
                    )
                }
                tryShowRateDialog()
            }, {
                Timber.tag("game_duels").e(it)
                viewState.cancelWithError(errorHandler.getMessageByError(it))
            })
            .also(subscriptions::add)
    }

    private fun tryShowRateDialog() {
        val isWin = duelFinishedStatsDTO?.resultCurrentPlayer == Result.WIN
        // The dialog needs both a win and the controller's consent for the after-duel variant, so
        // a draw or a loss never shows it.
        if (isWin && rateAppController.canShowRate(RateVariant.AFTER_GAME_DUEL)) {
            viewState.showRateDialog()
        }
    }

    /**
     * Maps the stored result to its analytics label, for example Result.LOOSE gives "loose";
     * before the stats arrive it gives null.
     */
    private fun getResultAnalyticParam() = when(duelFinishedStatsDTO?.resultCurrentPlayer) {
        Result.WIN -> "win"
        Result.LOOSE -> "loose"
        Result.DRAW -> "draw"
        else -> null
    }

    /**
     * Each analytics helper builds its event from duelId, isBotGame and the result label, and
     * sends nothing when either the label or duelSettings is null.
     */
    private fun sendAnalyticVisible() {
        val resultParam = getResultAnalyticParam()
        val duelSettings = duelsGameInteractor.duelSettings
        if (resultParam != null && duelSettings != null) {
            DuelResultVisited(
                duelSettings.duelId,
                duelSettings.isBotGame,
                resultParam
            ).let(eventsLogger::trackEvent)
        }
    }

    private fun sendAnalyticCloseTapped() {
        val resultParam = getResultAnalyticParam()
        val duelSettings = duelsGameInteractor.duelSettings
        if (resultParam != null && duelSettings != null) {
            DuelResultCloseTapped(
                duelSettings.duelId,
                duelSettings.isBotGame,
                resultParam
            ).let(eventsLogger::trackEvent)
        }
    }

    private fun sendAnalyticLearnWordsTapped() {
        val resultParam = getResultAnalyticParam()
        val duelSettings = duelsGameInteractor.duelSettings
        if (resultParam != null && duelSettings != null) {
            DuelResultLearnWordsTapped(
                duelSettings.duelId,
                duelSettings.isBotGame,
                resultParam
            ).let(eventsLogger::trackEvent)
        }
    }

    private fun sendAnalyticPlayAgainTapped() {
        val resultParam = getResultAnalyticParam()
        val duelSettings = duelsGameInteractor.duelSettings
        if (resultParam != null && duelSettings != null) {
            DuelResultPlayAgainTapped(
                duelSettings.duelId,
                duelSettings.isBotGame,
                resultParam
            ).let(eventsLogger::trackEvent)
        }
    }
}
