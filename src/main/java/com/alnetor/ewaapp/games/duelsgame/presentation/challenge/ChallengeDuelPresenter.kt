/*
 * Drives the duel challenge screen by subscribing, on first attach, to three interactor streams
 * (duel state, player stats and questions), all observed on the Android main thread. The duel
 * state stream runs the countdown while the state is Challenge; any other state stops it and
 * navigates away. onSelectAnswer accepts an answer only while a question is shown and not yet
 * answered, no answer animation is running and the countdown is live. The view reports the end of
 * the animation through onEndCorrectAnswerAnimation. Every subscription goes into one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.challenge

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.DuelChallengeAnswerTapped
import com.alnetor.ewaapp.analytics.DuelChallengeBackTapped
import com.alnetor.ewaapp.analytics.DuelChallengeVisited
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameInteractor
import com.alnetor.ewaapp.games.duelsgame.domain.model.DuelState
import com.alnetor.ewaapp.games.duelsgame.domain.model.Word
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.DuelPlayersStatsDTO
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max

class ChallengeDuelPresenter @Inject constructor(
    private val duelsGameInteractor: DuelsGameInteractor,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger,
) : MvpPresenter<ChallengeDuelView>() {

    /**
     * Holds the three stream subscriptions and every timer subscription, so onDestroy ends all of
     * them at once.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Kept after disposal rather than nulled, because onSelectAnswer reads isDisposed to reject
     * answers once the countdown has ended or stopped.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Set when an answer is sent and cleared by the next question, so each question accepts one
     * answer.
     */
    private var questionCompleted = false
    private var currentQuestionWord: Word? = null
    // Blocks new answers until the answer animation has finished
    private var blockSendingAnswer = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        duelsGameInteractor.duelSettings?.let { settings ->
            eventsLogger.trackEvent(
                DuelChallengeVisited(
                    duelId = settings.duelId,
                    isBotGame = settings.isBotGame
                )
            )
        }
        // Shows a hidden zero timer until the duel state stream reaches Challenge and starts the
        // countdown.
        viewState.setupTimer("0", false)
        initDuelStateListener()
        initPlayersStatsListener()
        initQuestionsListener()
    }

    override fun attachView(view: ChallengeDuelView?) {
        super.attachView(view)
        // Clears the block on every attach, so a view recreated before it reports
        // onEndCorrectAnswerAnimation does not leave answers locked.
        blockSendingAnswer = false
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }

    fun onSelectAnswer(answer: String) {
        // The tap is tracked before any check, so rejected taps are logged too.
        duelsGameInteractor.duelSettings?.let { settings ->
            eventsLogger.trackEvent(
                DuelChallengeAnswerTapped(
                    duelId = settings.duelId,
                    isBotGame = settings.isBotGame
                )
            )
        }
        if (blockSendingAnswer) {
            return
        }
        if (currentQuestionWord == null) {
            return
        }
        if (questionCompleted) {
            return
        }
        val currentTimerDisposable = timerDisposable ?: return
        if (currentTimerDisposable.isDisposed) {
            return
        }
        // Both flags are set before the view and interactor are called, so repeated taps are
        // rejected until the next question and the animation end.
        questionCompleted = true
        blockSendingAnswer = true
        val currentQuestion = currentQuestionWord
        // Correctness is plain string equality with the word's rightTranslation, so any difference
        // in case or spacing counts as wrong.
        viewState.showCorrectAnswerAnimation(currentQuestion?.rightTranslation == answer)
        duelsGameInteractor.applyAnswer(answer)
    }

    fun onEndCorrectAnswerAnimation() {
        blockSendingAnswer = false
    }

    fun onCancelClick() {
        duelsGameInteractor.duelSettings?.let { settings ->
            eventsLogger.trackEvent(
                DuelChallengeBackTapped(
                    duelId = settings.duelId,
                    isBotGame = settings.isBotGame
                )
            )
        }
        duelsGameInteractor.stopDuel()
        viewState.cancel()
    }

    private fun initDuelStateListener() {
        // distinctUntilChanged stops a repeated Challenge state from restarting the countdown, and
        // a stream error closes the screen with its message.
        duelsGameInteractor.duelState
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { duelState ->
                    if (duelState == DuelState.Challenge) {
                        startTimer()
                    } else {
                        stopTimer()
                        goToNextScreen(duelState)
                    }
                },
                { e ->
                    Timber.tag("game_duels").e(e)
                    viewState.cancelWithError(errorHandler.getMessageByError(e))
                }
            )
            .let(subscriptions::add)
    }

    private fun initPlayersStatsListener() {
        // Scores are clamped before rendering. Only the first opponent is shown, and an empty
        // opponent list updates just the current player.
        duelsGameInteractor.playersStats
            .distinctUntilChanged()
            .map { duelPlayersStatsDTO ->
                return@map correctScoresOnPlayerStates(duelPlayersStatsDTO)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { playersStatsDTO ->
                    viewState.updateCurrentPlayerStat(playersStatsDTO.currentPlayerStat)
                    if (playersStatsDTO.opponentsStats.isNotEmpty()) {
                        viewState.updateOpponentStat(playersStatsDTO.opponentsStats.first())
                    }
                },
                { e ->
                    Timber.tag("game_duels").e(e)
                }
            )
            .let(subscriptions::add)
    }

    private fun initQuestionsListener() {
        duelsGameInteractor.questions
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { questionWord ->
                    currentQuestionWord = questionWord
                    // Each new, distinct question re-opens answering.
                    questionCompleted = false
                    viewState.updateQuestion(questionWord)
                },
                { e ->
                    Timber.tag("game_duels").e(e)
                }
            )
            .let(subscriptions::add)
    }

    private fun startTimer() {
        // Disposes any earlier countdown first, so two intervals never update the view at once.
        stopTimer()
        val settings = duelsGameInteractor.duelSettings
        if (settings == null) {
            viewState.setupTimer("0", false)
            return
        }
        // The deadline is absolute, so a restarted timer resumes from the real remaining time
        // instead of the full duration.
        val endTimeMillis = settings.startTime.time + settings.durationTimeMs

        // Ticks every second with the remaining duel time and stops at zero
        timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Integer division truncates: 60500 ms left shows 60, 999 ms shows 0, and a
                    // past deadline is clamped to 0.
                    val timeSeconds = max(0L, (endTimeMillis - System.currentTimeMillis()) / 1000)
                    viewState.setupTimer(timeSeconds.toString(), true)
                    // Reaching 0 disposes the countdown, which also makes onSelectAnswer reject
                    // further answers.
                    if (timeSeconds == 0L) {
                        stopTimer()
                    }
                },
                { e ->
                    Timber.tag("game_duels").e(e)
                }
            ).apply {
                subscriptions.add(this)
            }
    }

    private fun stopTimer() {
        timerDisposable?.dispose()
    }

    // Clamps negative absolute scores of all players to zero
    private fun correctScoresOnPlayerStates(duelPlayersStatsDTO: DuelPlayersStatsDTO): DuelPlayersStatsDTO {
        // For example, absoluteScores of -5 becomes 0 and 12 stays 12. Copies are returned and the
        // input is left unchanged.
        return duelPlayersStatsDTO.copy(
            playersStats = duelPlayersStatsDTO.playersStats.map { playerStatDTO ->
                playerStatDTO.copy(
                    playersStats = playerStatDTO.playersStats.copy(
                        absoluteScores = max(0, playerStatDTO.playersStats.absoluteScores)
                    )
                )
            }
        )
    }

    private fun goToNextScreen(duelState: DuelState) {
        // Result opens the result screen, Error cancels with a message from errorHandler, and any
        // other non-Challenge state just cancels.
        if (duelState is DuelState.Result) {
            viewState.goToResult()
            return
        }
        if (duelState is DuelState.Error) {
            viewState.cancelWithError(errorHandler.getMessageByError(duelState.error))
            return
        }
        viewState.cancel()
    }
}
