/*
 * Runs a networked word duel for the current user and exposes its progress as Rx streams. Network
 * callbacks, answers and reset work are queued on one single-thread executor, where they change
 * the Duel model and push snapshots into BehaviorSubjects for players, stats, questions and state.
 * The public Flowable, Observable and Single properties read from those subjects. Callers must
 * call startDuel first; it resets state and then connects, and stopDuel disconnects. Game start,
 * answer correctness and game finish messages update the duel, and any player id that doesn't
 * match a known opponent is remapped first.
 */
package com.alnetor.ewaapp.games.duelsgame.domain

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.analytics.DuelStateError
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.games.duelsgame.domain.model.AnswerCorrectness
import com.alnetor.ewaapp.games.duelsgame.domain.model.Duel
import com.alnetor.ewaapp.games.duelsgame.domain.model.DuelInputMessage
import com.alnetor.ewaapp.games.duelsgame.domain.model.DuelSettings
import com.alnetor.ewaapp.games.duelsgame.domain.model.DuelState
import com.alnetor.ewaapp.games.duelsgame.domain.model.GameError
import com.alnetor.ewaapp.games.duelsgame.domain.model.GameFinished
import com.alnetor.ewaapp.games.duelsgame.domain.model.GameStarted
import com.alnetor.ewaapp.games.duelsgame.domain.model.Player
import com.alnetor.ewaapp.games.duelsgame.domain.model.PlayerStat
import com.alnetor.ewaapp.games.duelsgame.domain.model.Word
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.DuelFinishedStatsDTO
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.DuelPlayersDTO
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.DuelPlayersStatsDTO
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.PlayerFinishedStatDTO
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.PlayerStatDTO
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.Date
import java.util.concurrent.Executors

class DuelsGameInteractor(
    private val duelsNetworkController: DuelsNetworkController,
    private val userInteractor: UserInteractor,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val duelsGameRepository: DuelsGameRepository,
    private val eventsLogger: EventsLogger,
) {

    /**
     * Set when a duel is started and cleared when it is stopped. Used to decide whether
     * a disconnect error should be tracked.
     */
    private var gameProcessing: Boolean = false

    /**
     * Blocks the constructor until the user stream emits; if it completes empty, blockingFirst
     * throws NoSuchElementException and construction fails.
     */
    private val currentPlayerId = userInteractor.getUser()
        .map { it.id }
        .blockingFirst()

    private var duel = Duel(currentPlayerId)
    /**
     * Every queued block runs one at a time in submission order, so Duel and the subjects are
     * changed from one thread.
     */
    private val gameExecutor = Executors.newSingleThreadExecutor()
    /**
     * Seeded with Prepare so a new subscriber gets a state at once; finishedStats reads this
     * cached value with firstOrError.
     */
    private val duelStateSubject = BehaviorSubject.create<DuelState>().apply {
        onNext(DuelState.Prepare)
    }
    private val playersSubject = BehaviorSubject.create<List<Player>>().apply {
        onNext(emptyList())
    }
    private val playersStatsSubject: BehaviorSubject<List<PlayerStat>> =
        BehaviorSubject.create<List<PlayerStat>>().apply {
            onNext(emptyList())
        }
    /**
     * A var because each reset completes it and replaces it, so question subscribers from an
     * earlier duel finish instead of seeing new words.
     */
    private var questionSubject = BehaviorSubject.create<Word>()


    private val duelsNetworkListener = object : DuelsNetworkListener {
        override fun onConnected() {
            // A fresh connection clears the players list before moving to Search, so no opponents
            // show while matching.
            gameExecutor.submit {
                playersSubject.onNext(emptyList())
                duelStateSubject.onNext(DuelState.Search)
            }
        }

        override fun onMessage(message: DuelInputMessage) {
            // Dispatch happens on the calling thread; each handler queues its own work, except
            // GameError, which is only logged.
            handleInputMessage(message)
        }

        override fun onDisconnected(t: Throwable?) {
            gameExecutor.submit {
                // A disconnect after GameFinished or after an earlier error keeps that screen
                // rather than replacing it.
                if (duelStateSubject.value is DuelState.Result
                    || duelStateSubject.value is DuelState.Error) {
                    return@submit
                }

                // A null throwable means the connection closed without a finish message, and that
                // is reported as the error.
                val error = t ?: IllegalStateException("GameFinished was not received")
                duelStateSubject.onNext(DuelState.Error(error))

                // stopDuel clears this flag first, so a disconnect the user asked for shows the
                // error state but is not tracked.
                if (gameProcessing) {
                    val event = DuelStateError(
                        duelId = duelSettings?.duelId,
                        isBotGame = duelSettings?.isBotGame,
                        reason = "server",
                        errorText = error.message,
                    )
                    eventsLogger.trackEvent(event)
                }
            }
        }
    }

    /**
     * Read from whatever Duel is current, so after a reset it reflects the new, not yet started
     * duel.
     */
    val duelSettings: DuelSettings?
        get() = duel.duelSettings

    fun startDuel() {
        // Reset is queued on the game executor and awaited before connecting, so callbacks from
        // the new connection never see the previous duel's players, stats or question stream.
        gameExecutor.submit { resetGameComponents() }.get()
        duelsNetworkController.connect(duelsNetworkListener)
    }

    fun stopDuel() {
        gameProcessing = false
        duelsNetworkController.disconnect()
    }

    /**
     * The answer is applied locally first, so the next question and the stats update before it is
     * sent to the server.
     */
    fun applyAnswer(answer: String) {
        gameExecutor.submit {
            duel.applyAnswerOfCurrentPlayer(answer)
            duel.currentWordQuestion?.let {
                questionSubject.onNext(it)
            }
            playersStatsSubject.onNext(duel.playersStats)
            duelsNetworkController.sendAnswer(answer)
        }
    }

    /**
     * Before GameStarted the list is empty and the user's own profile is shown as the only player;
     * switchMap drops that lookup once real players arrive.
     */
    val players: Flowable<DuelPlayersDTO>
        get() = playersSubject
        .toFlowable(BackpressureStrategy.LATEST)
        .switchMap { players ->
            if (players.isNotEmpty()) {
                // Throwing inside switchMap ends the players stream with this error.
                if (players.none { it.id == currentPlayerId }) {
                    throw IllegalStateException("Not fount current user on duel players")
                } else {
                    Flowable.just(DuelPlayersDTO(players, currentPlayerId))
                }
            } else {
                // No duel players yet: show only the current user
                userInteractor.getUser()
                    .map {
                        Player(
                            id = it.id,
                            name = it.settings.name,
                            avatar = it.settings.avatar
                        )
                    }
                    .map { DuelPlayersDTO(listOf(it), it.id) }
            }
        }
        .distinctUntilChanged()

    /**
     * Emits only once the players list contains the current user, and then only for stats lists
     * that match it one to one. For example, players [A, B] with stats [A] is held back until B's
     * stat arrives.
     */
    val playersStats: Flowable<DuelPlayersStatsDTO>
        get() =
        playersSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .filter { players -> players.any { it.id == currentPlayerId } }
            .flatMap { players ->
                playersStatsSubject
                    .toFlowable(BackpressureStrategy.LATEST)
                    .filter { playersStats ->
                        playersStats.size == players.size
                                // All duel players have a stat in the list
                                // Each duel player has one stat for him
                                && players.all { player ->
                            playersStats.any { it.playerId == player.id }
                        }
                    }
                    .map { playerStats ->
                        val playersStats = players.map { player ->
                            PlayerStatDTO(
                                player,
                                playerStats.first {
                                    // This lookup always finds a stat because the filter above
                                    // already required one for each player.
                                    it.playerId == player.id
                                }
                            )
                        }
                        DuelPlayersStatsDTO(playersStats, currentPlayerId)
                    }
            }
            .distinctUntilChanged()

    /**
     * Equal consecutive states are dropped, so re-emitting Prepare on reset after a Prepare does
     * not reach the UI.
     */
    val duelState: Flowable<DuelState>
        get() =
        duelStateSubject.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()

    /**
     * The subject is read when the property is accessed, so callers must read it again after
     * startDuel to follow the new duel.
     */
    val questions: Observable<Word>
        get() =
        questionSubject.distinctUntilChanged()

    /**
     * Only valid once the state is Result: otherwise the cast throws ClassCastException and the
     * Single fails. The final stats are paired with the cached players list and checked before
     * being mapped to DTOs.
     */
    val finishedStats: Single<DuelFinishedStatsDTO>
        get() = duelStateSubject
        .firstOrError()
        .map { (it as DuelState.Result).gameFinished }
        .zipWith(
            playersSubject
                .firstOrError()
                .doOnSuccess { players ->
                    if (!players.any { it.id == currentPlayerId }) {
                        throw IllegalStateException("Not found current user on duel players")
                    }
                },
            { finished, players ->
                finished to players
            }
        )
        .doOnSuccess { (finished, players) ->
            if (finished.stats.size != players.size //Server sent stat of all players
                || !players.all { player ->
                    finished.stats.any { it.playerId == player.id }
                } //Whether there is finished stat for each player
            ) {
                // For example, players [me, opp] with finished stats for only [me] fails here.
                throw IllegalStateException("Not found finished for all duel players")
            }
        }
        .map { (finished, players) ->
            val playersStats = players.map { player ->
                PlayerFinishedStatDTO(
                    player,
                    finished.stats.first { it.playerId == player.id }
                )
            }
            DuelFinishedStatsDTO(playersStats, currentPlayerId, finished.result)
        }

    /**
     * Takes the word id of each entry in playerAnswers marked not correct; an empty list is still
     * passed to the repository.
     */
    fun sentIncorrectAnswersToLearn(): Completable {
        val wordsToLearn = duel.playerAnswers.filter { !it.correct }.map {
            it.wordId
        }
        return duelsGameRepository.addWordsToLearn(wordsToLearn)
    }

    /**
     * Called only on the executor from startDuel; it replaces the Duel, clears the subjects and
     * sets gameProcessing for the new duel.
     */
    private fun resetGameComponents() {
        duel = Duel(currentPlayerId)
        playersSubject.onNext(emptyList())
        playersStatsSubject.onNext(emptyList())
        // Completing the old subject lets existing question subscribers terminate before the new
        // subject is swapped in.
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
            is GameError -> {
                Timber.tag(LogTag).d("SOCKET Game error: $duelInputMessage")
            }
        }
    }

    private fun handleInputGameStarted(gameStarted: GameStarted) {
        // The remote config is read on the calling thread before the work is queued, and its
        // scores go into the settings.
        val duelParams = remoteConfigUseCase.config().duelParams
        gameExecutor.submit {
            // startTime is when the executor processes the message, not when the server sent it.
            val duelSettings = DuelSettings(
                duelId = gameStarted.duelId,
                isBotGame = gameStarted.isBotGame,
                correctScore = duelParams.correctAnswerScore,
                incorrectScore = duelParams.incorrectAnswerScore,
                durationTimeMs = gameStarted.duration,
                startTime = Date()
            )
            duel.startDuel(gameStarted, duelSettings)
            // Players, stats and the first question are published before Challenge, so observers
            // reacting to Challenge already find them.
            playersSubject.onNext(duel.players.values.toList())
            playersStatsSubject.onNext(duel.playersStats)
            duel.currentWordQuestion?.let {
                questionSubject.onNext(it)
            }
            duelStateSubject.onNext(DuelState.Challenge)
        }
    }

    private fun handleInputAnswerCorrectness(answerCorrectness: AnswerCorrectness) {
        gameExecutor.submit {
            val players =
                playersSubject.value.orEmpty() //Handle this case as players are not received
            val playerIds = players.map { it.id }
            val opponentIds = playerIds.filter { it != currentPlayerId }

            // For example, with me=1 and known opponent 7, a correctness message for player 9 is
            // rewritten to use 7. If no players were received yet, opponentIds is empty and the
            // message is applied unchanged.
            val correctedAnswerCorrectness =
                if (answerCorrectness.playerId != currentPlayerId //Answer is not of the current player
                    && opponentIds.isNotEmpty() //Players have been received before.
                    && !opponentIds.contains(answerCorrectness.playerId) //Received playerId is not a known opponent id
                ) {
                    answerCorrectness.copy(opponentIds.first()) //Use real opponentId
                } else {
                    answerCorrectness
                }

            duel.applyAnswerOfOpponents(correctedAnswerCorrectness)
            playersStatsSubject.onNext(duel.playersStats)
        }
    }

    private fun handleGameFinished(gameFinished: GameFinished) {
        gameExecutor.submit {
            val players =
                playersSubject.value.orEmpty() //Handle this case as players are not received
            val playerIds = players.map { it.id }
            val opponentIds = playerIds.filter { it != currentPlayerId }

            val statsPlayersId = gameFinished.stats.map { it.playerId }
            // Stat ids that are neither the current user nor a known opponent.
            val wrongStatsPlayersId = statsPlayersId
                .filter { !opponentIds.contains(it) && it != currentPlayerId }
            // Opponent ids that have no stat yet, in list order.
            val correctStatsPlayerIds = opponentIds
                .filter { !statsPlayersId.contains(it) }
                .toMutableList()

            // For example, me=1, opponents [7, 8] and stat ids [1, 9, 8] give wrong [9] and
            // missing [7], so stat 9 becomes 7. If there are more wrong ids than missing
            // opponents, the extra stats keep their ids.
            val correctedGameFinished =
                if (wrongStatsPlayersId.isNotEmpty() && correctStatsPlayerIds.isNotEmpty()) { //Server used wrong playerId for some players stats
                    gameFinished.stats.map { playerStat ->
                        if (wrongStatsPlayersId.contains(playerStat.playerId) //It is wrong playerId
                            && correctStatsPlayerIds.isNotEmpty() //Still stats with wrong players id need to be corrected
                        ) {
                            playerStat.copy(playerId = correctStatsPlayerIds.removeAt(0)) //use correct playerId
                        } else {
                            playerStat
                        }
                    }.let {
                        gameFinished.copy(stats = it)
                    }
                } else {
                    gameFinished
                }
            // Publishing Result is what lets finishedStats succeed, and later disconnects no
            // longer change the state.
            duelStateSubject.onNext(DuelState.Result(correctedGameFinished))
        }
    }

    private companion object {
        /**
         * Tag for Timber logging of game error messages.
         */
        private const val LogTag = "game_duels"
    }

}
