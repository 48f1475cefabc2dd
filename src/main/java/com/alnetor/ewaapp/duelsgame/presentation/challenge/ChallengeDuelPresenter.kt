/*
 * Presents the duel challenge screen. On the first attach it subscribes to three interactor
 * streams (duel state, player stats and questions) and delivers each on the main thread to
 * viewState. While the duel state is Challenge, a one-second countdown runs to the duel's end. Any
 * other state stops the countdown and leaves the screen. Answers go to the interactor only when
 * three flags allow it: blockSendingAnswer is cleared when the answer animation ends or a view
 * attaches, questionCompleted is reset by each new question, and the countdown must still run.
 * Every subscription sits in one CompositeDisposable that is disposed in onDestroy.
 */
package com.alnetor.ewaapp.duelsgame.presentation.challenge

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.DuelChallengeAnswerTapped
import com.alnetor.ewaapp.analytics.DuelChallengeBackTapped
import com.alnetor.ewaapp.analytics.DuelChallengeVisited
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.duelsgame.domain.DuelsGameInteractor
import com.alnetor.ewaapp.duelsgame.domain.model.DuelState
import com.alnetor.ewaapp.duelsgame.domain.model.Word
import com.alnetor.ewaapp.duelsgame.domain.tdo.DuelPlayersStatsDTO
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@InjectViewState
class ChallengeDuelPresenter @Inject constructor(
    private val duelsGameInteractor: DuelsGameInteractor,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger,
) : MvpPresenter<ChallengeDuelView>() {

    /**
     * Holds every stream subscription, including each countdown, so that disposing it in onDestroy
     * stops all callbacks into viewState.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * The running countdown. It is null before the first Challenge state. onSelectAnswer treats
     * null or disposed as "no duel running" and drops the answer.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Latest question from getQuestions. It is null until the first emission, and answers are
     * dropped until then.
     */
    private var currentQuestionWord: Word? = null
    /**
     * True once an answer was sent for the current question. Each new question resets it, so only
     * one answer per question is sent.
     */
    private var questionCompleted: Boolean = false
    /**
     * True from sending an answer until the view reports the end of its answer animation.
     */
    private var blockSendingAnswer = false


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        duelsGameInteractor.duelSettings?.let { duelSettings ->
            eventsLogger.trackEvent(
                DuelChallengeVisited(
                    duelId = duelSettings.duelId,
                    duelForBot = duelSettings.isBotGame
                )
            )
        }

        // The timer starts hidden and only shows once a Challenge state starts the countdown.
        viewState.setupTimer(time = "0", visible = false)

        initDuelStateListener()
        initPlayersStatsListener()
        initQuestionsListener()
    }

    override fun attachView(view: ChallengeDuelView) {
        super.attachView(view)
        // The animation command runs once and is not replayed to a re-attached view, so its end
        // callback might never arrive. Clearing the flag here keeps answers from staying blocked.
        blockSendingAnswer = false
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }


    private fun initDuelStateListener() {
        // distinctUntilChanged stops an equal repeated state from restarting the countdown or
        // navigating twice.
        duelsGameInteractor
            .getDuelState()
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
                { error ->
                    Timber.tag("game_duels").e(error)
                    // A failing state stream closes the screen with a message for the error.
                    viewState.cancelWithError(errorHandler.getMessageByError(error))
                }
            )
            .also { subscriptions.add(it) }
    }

    private fun initPlayersStatsListener() {
        // Negative scores are clamped in map, off the main thread, before they reach the view.
        duelsGameInteractor
            .getPlayersStats()
            .distinctUntilChanged()
            .map { stats -> correctScoresOnPlayerStates(stats) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { stats ->
                    viewState.updateCurrentPlayerStat(stats.currentPlayerStat)
                    // Only the first opponent is shown. With no opponents, the opponent display
                    // keeps its previous value.
                    stats.opponentsStats.firstOrNull()?.let { viewState.updateOpponentStat(it) }
                },
                { error -> Timber.tag("game_duels").e(error) }
            )
            .also { subscriptions.add(it) }
    }

    private fun initQuestionsListener() {
        duelsGameInteractor
            .getQuestions()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { question ->
                    currentQuestionWord = question
                    // A new question reopens answering even if the previous one was answered.
                    questionCompleted = false
                    viewState.updateQuestion(question)
                },
                { error -> Timber.tag("game_duels").e(error) }
            )
            .also { subscriptions.add(it) }
    }


    fun onSelectAnswer(answer: String) {
        duelsGameInteractor.duelSettings?.let { duelSettings ->
            eventsLogger.trackEvent(
                DuelChallengeAnswerTapped(
                    duelId = duelSettings.duelId,
                    duelForBot = duelSettings.isBotGame
                )
            )
        }

        // The tap is logged above even when this guard drops it. Answers are dropped while the
        // animation blocks, before any question, once this question is answered, or when no
        // countdown runs (stopped at zero or by a non-Challenge state).
        if (blockSendingAnswer
            || currentQuestionWord == null
            || questionCompleted
            || timerDisposable == null
            || timerDisposable!!.isDisposed
        )
            return

        questionCompleted = true
        blockSendingAnswer = true

        // Correctness for the animation is decided locally by exact, case-sensitive string
        // equality with rightTranslation.
        viewState.showCorrectAnswerAnimation(
            answerCorrectness = currentQuestionWord?.rightTranslation == answer
        )

        duelsGameInteractor.applyAnswer(answer)
    }

    /**
     * Called by the view when the answer animation finishes. It reopens answering;
     * questionCompleted still blocks until the next question.
     */
    fun onEndCorrectAnswerAnimation() {
        blockSendingAnswer = false
    }

    fun onCancelClick() {
        duelsGameInteractor.duelSettings?.let { duelSettings ->
            eventsLogger.trackEvent(
                DuelChallengeBackTapped(
                    duelId = duelSettings.duelId,
                    duelForBot = duelSettings.isBotGame
                )
            )
        }

        duelsGameInteractor.stopDuel()
        viewState.cancel()
    }


    private fun startTimer() {
        // Stops any earlier countdown so that only one interval ticks.
        stopTimer()

        val duelSettings = duelsGameInteractor.duelSettings
        // Without settings the timer stays hidden and timerDisposable stays null or disposed, so
        // answers are dropped.
        if (duelSettings == null) {
            viewState.setupTimer(time = "0", visible = false)
            return
        }
        // Epoch milliseconds of the duel's end. For example, a startTime of 1_000_000 ms and a
        // duration of 60_000 ms give 1_060_000.
        val timeEndDuel = duelSettings.startTime.time + duelSettings.durationTimeMs

        // The initial delay of 0 makes the first tick fire at once, so the remaining time shows
        // without a one-second gap.
        timerDisposable =
            Observable
                .interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Integer division truncates: 59_400 ms left shows 59. A past end time is
                        // clamped to 0.
                        val remainderSeconds =
                            Math.max(0, (timeEndDuel - System.currentTimeMillis()) / 1000)

                        viewState.setupTimer(
                            time = remainderSeconds.toString(),
                            visible = true
                        )

                        // At zero the countdown disposes itself. The timer stays visible showing
                        // "0", and the guard in onSelectAnswer then drops answers.
                        if (remainderSeconds == 0L)
                            stopTimer()
                    },
                    { error -> Timber.tag("game_duels").e(error) }
                )
            .also { subscriptions.add(it!!) }
    }

    private fun stopTimer() {
        // The field is not nulled, so onSelectAnswer also checks isDisposed.
        timerDisposable?.dispose()
    }


    // Clamps negative absolute scores of every player to zero.
    private fun correctScoresOnPlayerStates(duelPlayersStatsDTO: DuelPlayersStatsDTO): DuelPlayersStatsDTO {
        // Only each player's nested absoluteScores changes: -3 becomes 0 and 5 stays 5. Data class
        // copy keeps every other field.
        return duelPlayersStatsDTO.copy(
            playersStats = duelPlayersStatsDTO.playersStats.map { playerStatDTO ->
                playerStatDTO.copy(
                    playersStats = playerStatDTO.playersStats.copy(
                        absoluteScores = Math.max(0, playerStatDTO.playersStats.absoluteScores)
                    )
                )
            }
        )
    }


    private fun goToNextScreen(duelState: DuelState) {
        // Result opens the result screen and Error closes with its error's message. Any other
        // non-Challenge state just closes.
        when (duelState) {
            is DuelState.Result -> viewState.goToResult()
            is DuelState.Error -> viewState.cancelWithError(errorHandler.getMessageByError(duelState.error))
            else -> viewState.cancel()
        }
    }

}
