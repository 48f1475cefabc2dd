/*
 * Runs one word duel session against a server: it connects through a network controller, applies
 * incoming messages to a Duel model, and publishes duel state, players, per-player stats and the
 * current question through BehaviorSubjects that callers observe as streams. Almost every change
 * to the Duel and every subject emission runs on one single-thread executor, so these updates
 * happen in the order they were submitted. startDuel resets everything before connecting, and
 * server messages then move the state from Search to Challenge to Result. A disconnect before a
 * Result turns into an Error state. Once a Result exists, getFinishedStats and
 * sentIncorrectAnswersToLearn read the outcome.
 */
package com.alnetor.ewaapp.duelsgame.domain

import com.alnetor.ewaapp.analytics.DuelStateError
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.duelsgame.domain.model.AnswerCorrectness
import com.alnetor.ewaapp.duelsgame.domain.model.Duel
import com.alnetor.ewaapp.duelsgame.domain.model.DuelInputMessage
import com.alnetor.ewaapp.duelsgame.domain.model.DuelSettings
import com.alnetor.ewaapp.duelsgame.domain.model.DuelState
import com.alnetor.ewaapp.duelsgame.domain.model.GameError
import com.alnetor.ewaapp.duelsgame.domain.model.GameFinished
import com.alnetor.ewaapp.duelsgame.domain.model.GameStarted
import com.alnetor.ewaapp.duelsgame.domain.model.Player
import com.alnetor.ewaapp.duelsgame.domain.model.PlayerStat
import com.alnetor.ewaapp.duelsgame.domain.model.Word
import com.alnetor.ewaapp.duelsgame.domain.tdo.DuelFinishedStatsDTO
import com.alnetor.ewaapp.duelsgame.domain.tdo.DuelPlayersDTO
import com.alnetor.ewaapp.duelsgame.domain.tdo.DuelPlayersStatsDTO
import com.alnetor.ewaapp.duelsgame.domain.tdo.PlayerFinishedStatDTO
import com.alnetor.ewaapp.duelsgame.domain.tdo.PlayerStatDTO
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.Date
import java.util.concurrent.Executors

class DuelsGameInteractor(
    private val duelsNetworkController: DuelsNetworkController,
    private val userInteractor: UserInteractor,
    private val remoteConfig: RemoteConfig,
    private val duelsGameRepository: DuelsGameRepository,
    private val eventsLogger: EventsLogger
) {

    /**
     * True from a reset until stopDuel. onDisconnected reads it to decide whether to log the
     * disconnect as a server error, so a disconnect that stopDuel caused is not logged, although
     * the state still becomes Error.
     */
    private var gameProcessing: Boolean = false

    /**
     * Blocks the constructor until the user source emits. The id stays fixed for the life of this
     * interactor and marks the local player in every DTO.
     */
    private val currentPlayerId: String = userInteractor.getUser().map { it.id }.blockingFirst()
    private var duel = Duel(currentPlayerId)

    /**
     * The one thread that mutates the duel and emits on the subjects, so handlers queued by
     * network callbacks and by applyAnswer run one at a time in submission order.
     */
    private val gameExecutor = Executors.newSingleThreadExecutor()
    private val duelStateSubject: BehaviorSubject<DuelState> = BehaviorSubject.create()
    private val playersSubject: BehaviorSubject<List<Player>> = BehaviorSubject.create()
    private val playersStatsSubject: BehaviorSubject<List<PlayerStat>> = BehaviorSubject.create()
    /**
     * A var because resetGameComponents completes it and swaps in a new subject. Streams from
     * getQuestions taken before a reset complete, and callers must call getQuestions again.
     */
    private var questionSubject: BehaviorSubject<Word> = BehaviorSubject.create()

    /**
     * Seeds every subject except the question subject, so new subscribers get Prepare and empty
     * lists at once and firstOrError in getFinishedStats always has a value.
     */
    init {
        duelStateSubject.onNext(DuelState.Prepare)
        playersSubject.onNext(emptyList())
        playersStatsSubject.onNext(emptyList())
    }

    private val duelsNetworkListener: DuelsNetworkListener = object : DuelsNetworkListener {
        override fun onConnected() {
            // An empty player list makes getPlayers fall back to the local user alone while the
            // server searches for an opponent.
            gameExecutor.submit {
                playersSubject.onNext(emptyList())
                duelStateSubject.onNext(DuelState.Search)
            }
        }

        override fun onMessage(message: DuelInputMessage) {
            // Not submitted here; each handler queues its own executor task.
            handleInputMessage(message)
        }

        override fun onDisconnected(t: Throwable?) {
            gameExecutor.submit {
                // The server is expected to close after GameFinished, so an existing Result or
                // Error is kept and not overwritten.
                if (duelStateSubject.value !is DuelState.Result && duelStateSubject.value !is DuelState.Error) {
                    val error =
                        t ?: IllegalStateException("GameFinished was not received")
                    duelStateSubject.onNext(
                        DuelState.Error(error)
                    )
                    if (gameProcessing) {
                        val settings = duel.duelSettings
                        eventsLogger.trackEvent(
                            DuelStateError(
                                settings?.duelId,
                                settings?.isBotGame,
                                place = "server",
                                message = error.message
                            )
                        )
                    }
                }
            }
        }
    }

    fun startDuel() {
        // get() blocks the caller until the reset is done, so the new Duel and question subject
        // exist before connect starts and before the caller subscribes to getQuestions again.
        gameExecutor.submit { resetGameComponents() }.get()
        duelsNetworkController.connect(duelsNetworkListener)
    }

    fun stopDuel() {
        gameProcessing = false
        // gameProcessing is cleared before disconnecting, so the onDisconnected task that follows
        // sees false and logs nothing.
        duelsNetworkController.disconnect()
    }

    fun applyAnswer(answer: String) {
        gameExecutor.submit {
            // The answer is applied locally before the server confirms it, so the next question
            // and the stats update at once. The answer is sent to the server last, inside the same
            // task.
            duel.applyAnswerOfCurrentPlayer(answer)
            duel.getCurrentWordQuestion()?.let { questionSubject.onNext(it) }

            playersStatsSubject.onNext(duel.playersStats)
            duelsNetworkController.sendAnswer(answer)
        }
    }

    fun getPlayers(): Flowable<DuelPlayersDTO> =
        playersSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMap {
                // An empty list means no game has started yet, so a one-player DTO is built from
                // the user profile. A non-empty list without the local player ends the stream with
                // an error.
                if (it.isNotEmpty()) {
                    if (it.any { it.id == currentPlayerId }) {
                        Flowable.just(DuelPlayersDTO(it, currentPlayerId))
                    } else {
                        throw IllegalStateException("Not fount current user on duel players")
                    }
                } else {
                    return@flatMap userInteractor
                        .getUser()
                        .map {
                            Player(it.id, it.settings.name, it.settings.avatar)
                        }
                        .map {
                            DuelPlayersDTO(listOf(it), it.id)
                        }
                }
            }
            .distinctUntilChanged()

    /**
     * Emits only when the stats match the players exactly: the same size and an entry for each
     * player id. With players [me, b] and stats only for me, nothing is emitted. Player lists
     * without the local player are filtered out.
     */
    fun getPlayersStats(): Flowable<DuelPlayersStatsDTO> =
        playersSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .filter { players -> players.any { it.id == currentPlayerId } }
            .flatMap { players ->
                playersStatsSubject
                    .toFlowable(BackpressureStrategy.LATEST)
                    .filter { playersStats ->
                        playersStats.size == players.size &&
                                players.all { player ->
                                    playersStats.any { it.playerId == player.id }
                                }
                    }
                    .map { playersStats ->
                        DuelPlayersStatsDTO(
                            players.map { player ->
                                PlayerStatDTO(player, playersStats.first { it.playerId == player.id })
                            },
                            currentPlayerId
                        )
                    }
            }
            .distinctUntilChanged()

    fun getDuelState(): Flowable<DuelState> =
        duelStateSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .distinctUntilChanged()

    /**
     * Uses whichever question subject is current at call time.
     */
    fun getQuestions(): Observable<Word> = questionSubject.distinctUntilChanged()


    fun getDuelSettings(): DuelSettings? = duel.duelSettings

    /**
     * Reads the values the subjects hold now. If the state is not a Result, the cast throws and
     * the Single fails, so this should be called only after a Result has been published.
     */
    fun getFinishedStats(): Single<DuelFinishedStatsDTO> {
        val gameFinishedSingle =
            duelStateSubject.firstOrError().map { (it as DuelState.Result).gameFinished }
        val playersSingle =
            playersSubject.firstOrError().doOnSuccess {
                if (it.none { it.id == currentPlayerId }) {
                    throw IllegalStateException("Not found current user on duel players")
                }
            }
        return Single.zip(gameFinishedSingle, playersSingle,
            BiFunction { gameFinished: GameFinished, players: List<Player> ->
                gameFinished to players
            })
            .doOnSuccess {
                val (finished, players) = it
                // Each player needs a stat entry and the counts must match. Players [me, b] with
                // stats [me, b] pass; stats [me] fail.
                val isAllStatsFilled = finished.stats.size == players.size &&
                        players.all { player ->
                            finished.stats.any { it.playerId == player.id }
                        }
                if (!isAllStatsFilled) {
                    throw IllegalStateException("Not found finished for all duel players")
                }
            }
            .map {
                val (finished, players) = it
                DuelFinishedStatsDTO(
                    players.map { player ->
                        PlayerFinishedStatDTO(
                            player,
                            finished.stats.first { it.playerId == player.id }
                        )
                    },
                    currentPlayerId,
                    finished.result
                )
            }
    }

    /**
     * Collects the word ids of the local player's answers marked incorrect, in answer order, and
     * hands the list to the repository as is, including when it is empty.
     */
    fun sentIncorrectAnswersToLearn(): Completable {
        val incorrectAnswersIds = duel.playerAnswers
            .filter { !it.correct }
            .map { it.wordId }
        return duelsGameRepository.addWordsToLearn(incorrectAnswersIds)
    }

    /**
     * The old question subject is completed before it is replaced, so subscribers to the old
     * stream get a completion. Prepare is emitted after the lists are cleared, so observers never
     * see the new state paired with the old players.
     */
    private fun resetGameComponents() {
        duel = Duel(currentPlayerId)
        playersSubject.onNext(emptyList())
        playersStatsSubject.onNext(emptyList())
        questionSubject.onComplete()
        questionSubject = BehaviorSubject.create()
        duelStateSubject.onNext(DuelState.Prepare)
        gameProcessing = true
    }

    private fun handleInputMessage(duelInputMessage: DuelInputMessage) {
        when (duelInputMessage) {
            is GameStarted -> handleInputGameStarted(duelInputMessage)
            is AnswerCorrectness -> handleInputAnswerCorrectness(duelInputMessage)
            is GameFinished -> handleGameFinished(duelInputMessage)
            is GameError -> Timber.tag("game_duels").d("SOCKET Game error: $duelInputMessage")
        }
    }

    private fun handleInputGameStarted(gameStarted: GameStarted) {
        // Read on the calling thread before submitting. The scores come from remote config, while
        // the duel id, bot flag and duration come from the message.
        val duelSettingsDto = remoteConfig.getDuelsSettings()
        gameExecutor.submit {
            val duelSettings = DuelSettings(
                gameStarted.duelId,
                gameStarted.isBotGame,
                duelSettingsDto.correctAnswerScore,
                duelSettingsDto.incorrectAnswerScore,
                gameStarted.duration,
                Date(),
            )
            // The start Date is taken when the executor runs the task, not when the message
            // arrived.
            duel.startDuel(gameStarted, duelSettings)

            playersSubject.onNext(duel.players.values.toList())
            playersStatsSubject.onNext(duel.playersStats)
            duel.getCurrentWordQuestion()?.let {
                questionSubject.onNext(it)
            }
            // Challenge is emitted last, after players, stats and the first question, so observers
            // reacting to the state find those already published.
            duelStateSubject.onNext(DuelState.Challenge)
        }
    }

    private fun handleInputAnswerCorrectness(answerCorrectness: AnswerCorrectness) {
        // An answer from an unknown opponent id is attributed to the first known opponent
        val correctReceiptAnswer: () -> AnswerCorrectness = {
            val players = playersSubject.value ?: listOf()
            val opponentsIds = players.map { it.id }.filter { it != currentPlayerId }
            if (
                answerCorrectness.playerId != currentPlayerId
                && opponentsIds.isNotEmpty()
                && !opponentsIds.contains(answerCorrectness.playerId)
            ) {
                // For example, with players [me, b], an answer from x is reassigned to b. Answers
                // from me or b, or any answer when there are no opponents, pass through unchanged.
                val opponentId = opponentsIds.first()
                answerCorrectness.copy(playerId = opponentId)
            } else {
                answerCorrectness
            }
        }
        gameExecutor.submit {
            duel.applyAnswerOfOpponents(correctReceiptAnswer.invoke())
            playersStatsSubject.onNext(duel.playersStats)
        }
    }

    private fun handleGameFinished(gameFinished: GameFinished) {
        // Stats with unknown player ids are reassigned to known opponents that have no stats yet
        val correctReceiptGameFinished: () -> GameFinished = {
            val players = playersSubject.value ?: listOf()
            val opponentsIds = players.map { it.id }.filter { it != currentPlayerId }
            val statsIds = gameFinished.stats.map { it.playerId }
            val wrongStatsIds = statsIds.filter {
                // A stat id counts as wrong when it is neither the local player nor a known
                // opponent.
                it != currentPlayerId && !opponentsIds.contains(it)
            }
            val unusedProfilesIds =
                opponentsIds.filter { !statsIds.contains(it) }.toMutableList()
            if (wrongStatsIds.isNotEmpty() && unusedProfilesIds.isNotEmpty()) {
                // Wrong ids take unused opponent ids in order until none are left. With opponents
                // [b, c] and stat ids [me, x, y, b], the unused list is [c], so x becomes c and y
                // keeps its id. getFinishedStats then fails, because there are 4 stats and 3
                // players.
                gameFinished.copy(
                    stats = gameFinished.stats.map {
                        if (wrongStatsIds.contains(it.playerId) && unusedProfilesIds.isNotEmpty()) {
                            it.copy(playerId = unusedProfilesIds.removeAt(0))
                        } else {
                            it
                        }
                    }
                )
            } else {
                gameFinished
            }
        }
        // The correction runs inside the executor, after queued answers have been applied and with
        // the current player list.
        gameExecutor.submit {
            duelStateSubject.onNext(
                DuelState.Result(
                    correctReceiptGameFinished.invoke()
                )
            )
        }
    }
}
