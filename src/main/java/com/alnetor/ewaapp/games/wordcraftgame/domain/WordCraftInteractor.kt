/*
 * Runs one word-craft game session by keeping the current GameState and the current GameEvent in
 * two BehaviorSubjects, which callers observe as Flowables that keep only the latest item.
 * startNewGame loads a game from the repository, sets analytics params from the first user
 * emission, then publishes the loaded state and IN_PROCCESS before switching to the state stream.
 * checkWord, useHint and saveCellState change the held GameState object in place, and checkWord
 * and saveCellState re-emit it. endGame reads the same object to build the finish request.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain

import com.alnetor.ewa_core.di.network.EndpointProvider
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.games.wordcraftgame.data.WordCraftAnalytics
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.FinishPayload
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.FinishStats
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.GameState
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.OriginalAndTranslateWords
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.WordCraftGameParams
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class WordCraftInteractor(
    private val wordCraftRepository: WordCraftRepository,
    private val wordCraftAnalytics: WordCraftAnalytics,
    private val userInteractor: UserInteractor,
    private val endpointProvider: EndpointProvider
) {
    /**
     * Seeded in init and read through value!!, so it must never be left without a value.
     */
    private val subjectGameState = BehaviorSubject.create<GameState>()

    private val subjectEventState = BehaviorSubject.create<GameEvent>()

    init {
        subjectEventState.onNext(GameEvent.START_GAME)
        subjectGameState.onNext(GameState())
    }

    fun startNewGame(): Flowable<GameState> {
        // Params are cleared first and set again only after both the game and the user have
        // arrived.
        wordCraftAnalytics.clearParams()
        return wordCraftRepository.wordCraftStart()
            .flatMap { wordGameFirstModel ->
                userInteractor
                    .getUser()
                    .firstOrError()
                    .doOnSuccess {
                        // Uses only the first user emission; firstOrError fails the whole chain if
                        // the user stream completes empty.
                        val gameParams = WordCraftGameParams(
                            userLanguageLevel = it.settings.languageLevel,
                            gameId = wordGameFirstModel.wordGameModel.gameId,
                            gameEndpoint = endpointProvider.provideEndpoint()
                        )
                        wordCraftAnalytics.setParams(gameParams)
                    }
                    .map { wordGameFirstModel }
            }
            .doOnSuccess { gameState ->
                subjectEventState.onNext(GameEvent.IN_PROCCESS)
                // Emitted before switching to getGameState, so the subscriber's first item is this
                // new state, replayed by the BehaviorSubject.
                subjectGameState.onNext(gameState)
            }
            .toFlowable()
            .flatMap {
                getGameState()
            }
    }

    fun endGame(): Single<Int> {
        val wordGameModel = getCurrentGameSubject().wordGameModel
        val words = wordGameModel.words
        // matchedWords gets the ids of every word in the model, whatever their isActive flag.
        val wordIds = words.map { it._id }
        val usedHints = subjectGameState.value!!.usedHints
        val payload = FinishPayload(
            matchedWords = wordIds,
            usedHints = usedHints
        )
        val finishStats = FinishStats(
            gameId = wordGameModel.gameId,
            payload = payload
        )

        return wordCraftRepository.wordCraftFinish(finishStats)
    }

    fun checkWord(word: String, wordState: WordOnGridState): WordOnGridState {
        val originalAndTranslateWords = getCurrentGameSubject().originalAndTranslate
        val originalAndTranslateWord =
            originalAndTranslateWords.firstOrNull { it.original == word }

        // Order matters: an unknown word goes straight to UNSUITED_WORD. For a known word, a
        // caller-supplied WRONG_WORD counts as wrong only while that word is inactive. If the word
        // is already active, it falls through to the next branch and returns APPROPRIATE_WORD.
        if (originalAndTranslateWord?.original == word && wordState == WordOnGridState.WRONG_WORD && !originalAndTranslateWord.isActive) {
            wordCraftAnalytics.wordcraftWrongCombinationVisited()
            return WordOnGridState.WRONG_WORD
        } else if (originalAndTranslateWord?.original == word && wordState != WordOnGridState.UNSUITED_WORD) {
            originalAndTranslateWord.isActive = true
            val isFinishingGame =
                getCurrentGameSubject().originalAndTranslate.all { it.isActive }
            if (isFinishingGame) {
                subjectEventState.onNext(GameEvent.FINISH)
            }
            subjectGameState.onNext(getCurrentGameSubject())
            return WordOnGridState.APPROPRIATE_WORD
        }

        return WordOnGridState.UNSUITED_WORD
    }

    fun useHint(): OriginalAndTranslateWords? {
        val notUsedWord = getCurrentGameSubject().originalAndTranslate.firstOrNull { !it.isActive }
        val userUsedWordHint = getCurrentGameSubject().userUsedWordHint

        // A hint is counted unless it repeats the hint already shown for the same still-inactive
        // word. For example, asking twice while "cat" is the first inactive word counts once. When
        // all words are active, a previous hint still adds one and null is returned.
        if (userUsedWordHint.isEmpty()) {
            // The counter changes in place without an emission; endGame picks it up by reading the
            // subject.
            getCurrentGameSubject().usedHints++
        }

        if (userUsedWordHint.isNotEmpty() && notUsedWord?.original != userUsedWordHint) {
            getCurrentGameSubject().usedHints++
        }

        notUsedWord?.original?.let { hintWord ->
            getCurrentGameSubject().userUsedWordHint = hintWord
            return notUsedWord
        }
        return null
    }

    fun saveCellState(cellState: CellStateModel) {
        val lastSubject = getCurrentGameSubject()
        // Appends to the shared list, then re-emits the same instance so observers see the change.
        lastSubject.cellStateModel.add(cellState)
        subjectGameState.onNext(lastSubject)
    }

    fun getGameState(): Flowable<GameState> {
        return subjectGameState.toFlowable(BackpressureStrategy.LATEST)
    }

    fun gameEvent(): Flowable<GameEvent> {
        return subjectEventState.toFlowable(BackpressureStrategy.LATEST)
    }

    private fun getCurrentGameSubject(): GameState {
        return subjectGameState.value!!
    }
}
