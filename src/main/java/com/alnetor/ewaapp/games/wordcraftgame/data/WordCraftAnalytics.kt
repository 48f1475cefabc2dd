/*
 * Records analytics events for the Wordcraft game through EventsLogger: each public method builds
 * one event object and hands it to trackEvent. Most events carry the language level and game id,
 * and both are read from one stored WordCraftGameParams. setParams replaces that object and
 * clearParams resets it to a default-constructed one. Events fired before setParams or after
 * clearParams therefore carry the default object's values. gameWordCraftVisited and
 * wordcraftStateStart send only the language level.
 */
package com.alnetor.ewaapp.games.wordcraftgame.data

import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.WordcraftGameCloseTapped
import com.alnetor.ewaapp.analytics.WordcraftGameHintTapped
import com.alnetor.ewaapp.analytics.WordcraftGameRetryOnErrorTapped
import com.alnetor.ewaapp.analytics.WordcraftGameRetryTapped
import com.alnetor.ewaapp.analytics.WordcraftGameVisited
import com.alnetor.ewaapp.analytics.WordcraftGameWordSelected
import com.alnetor.ewaapp.analytics.WordcraftResultPlayAgainTapped
import com.alnetor.ewaapp.analytics.WordcraftResultRetryOnErrorTapped
import com.alnetor.ewaapp.analytics.WordcraftResultStopPlayingTapped
import com.alnetor.ewaapp.analytics.WordcraftResultVisited
import com.alnetor.ewaapp.analytics.WordcraftRetryCancelTapped
import com.alnetor.ewaapp.analytics.WordcraftRetryOkTapped
import com.alnetor.ewaapp.analytics.WordcraftRetryVisited
import com.alnetor.ewaapp.analytics.WordcraftStateChallenge
import com.alnetor.ewaapp.analytics.WordcraftStateEnd
import com.alnetor.ewaapp.analytics.WordcraftStateResults
import com.alnetor.ewaapp.analytics.WordcraftStateResultsError
import com.alnetor.ewaapp.analytics.WordcraftStateStart
import com.alnetor.ewaapp.analytics.WordcraftStateStartError
import com.alnetor.ewaapp.analytics.WordcraftWrongCombinationCloseTapped
import com.alnetor.ewaapp.analytics.WordcraftWrongCombinationVisited
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.GameState
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.WordCraftGameParams
import com.alnetor.ewaapp.models.SettingsLanguageLevel

class WordCraftAnalytics(private val eventsLogger: EventsLogger) {

    /**
     * This is the only mutable state, and every event reads it at call time. An event reports the
     * current game only if setParams ran before it and clearParams did not run in between.
     */
    private var gameParams = WordCraftGameParams()

    fun setParams(gameParams: WordCraftGameParams) {
        this.gameParams = gameParams
    }

    fun clearParams() {
        this.gameParams = WordCraftGameParams()
    }

    fun wordcraftResultRetryOnErrorTapped() {
        eventsLogger.trackEvent(WordcraftResultRetryOnErrorTapped(getLanguageLevel(), gameParams.gameId))
    }

    fun wordcraftResultStopPlayingTapped() {
        eventsLogger.trackEvent(WordcraftResultStopPlayingTapped(getLanguageLevel(), gameParams.gameId))
    }

    fun wordcraftResultPlayAgainTapped() {
        eventsLogger.trackEvent(WordcraftResultPlayAgainTapped(getLanguageLevel(), gameParams.gameId))
    }

    fun wordcraftResultVisited() {
        eventsLogger.trackEvent(WordcraftResultVisited(getLanguageLevel(), gameParams.gameId))
    }

    fun wordcraftWrongCombinationCloseTapped() {
        eventsLogger.trackEvent(WordcraftWrongCombinationCloseTapped(getLanguageLevel(), gameParams.gameId))
    }

    fun wordcraftWrongCombinationVisited() {
        eventsLogger.trackEvent(WordcraftWrongCombinationVisited(getLanguageLevel(), gameParams.gameId))
    }

    fun wordcraftRetryCancelTapped() {
        eventsLogger.trackEvent(WordcraftRetryCancelTapped(getLanguageLevel(), gameParams.gameId))
    }

    fun wordcraftRetryOkTapped() {
        eventsLogger.trackEvent(WordcraftRetryOkTapped(getLanguageLevel(), gameParams.gameId))
    }

    /**
     * Unlike most events here, this one carries no game id, only the language level string.
     */
    fun gameWordCraftVisited() {
        eventsLogger.trackEvent(WordcraftGameVisited(getLanguageLevel()))
    }

    fun wordCraftGameCloseTapped() {
        eventsLogger.trackEvent(WordcraftGameCloseTapped(getLanguageLevel(), gameParams.gameId))
    }

    /**
     * Both strings go into the event unchanged, after the language level and the stored game id.
     */
    fun wordcraftGameWordSelected(gameAnswer: String, gameWrongCombination: String) {
        eventsLogger.trackEvent(
            WordcraftGameWordSelected(
                getLanguageLevel(), gameParams.gameId, gameAnswer,
                gameWrongCombination
            )
        )
    }

    /**
     * Building this event needs the live game payload as well as the stored params, so it is
     * delegated to stateChallengeModel.
     */
    fun wordcraftStateChallenge(gameState: GameState) {
        eventsLogger.trackEvent(stateChallengeModel(gameState))
    }

    fun wordcraftStateResults() {
        eventsLogger.trackEvent(WordcraftStateResults(getLanguageLevel(), gameParams.gameId))
    }

    fun wordcraftStateStartError() {
        eventsLogger.trackEvent(WordcraftStateStartError(getLanguageLevel(), gameParams.gameId))
    }

    fun wordcraftGameRetryTapped() {
        eventsLogger.trackEvent(WordcraftGameRetryTapped(getLanguageLevel(), gameParams.gameId))
    }

    fun wordcraftRetryVisited() {
        eventsLogger.trackEvent(WordcraftRetryVisited(getLanguageLevel(), gameParams.gameId))
    }

    fun wordcraftGameRetryOnErrorTapped() {
        eventsLogger.trackEvent(
            WordcraftGameRetryOnErrorTapped(
                getLanguageLevel(), gameParams.gameId
            )
        )
    }

    fun wordcraftGameHintTapped() {
        eventsLogger.trackEvent(WordcraftGameHintTapped(getLanguageLevel(), gameParams.gameId))
    }

    /**
     * The score is passed through as given. This class does not compute or check it.
     */
    fun wordcraftStateEnd(score: Int) {
        eventsLogger.trackEvent(WordcraftStateEnd(getLanguageLevel(), gameParams.gameId, score))
    }

    fun wordcraftStateResultsError() {
        eventsLogger.trackEvent(WordcraftStateResultsError(getLanguageLevel(), gameParams.gameId))
    }

    /**
     * Like gameWordCraftVisited, this sends only the language level and ignores the stored game
     * id.
     */
    fun wordcraftStateStart() {
        eventsLogger.trackEvent(WordcraftStateStart(getLanguageLevel()))
    }

    /**
     * Turns the stored level into the lowercase camel-case string every event sends, for example
     * PRE_INTERMEDIATE becomes "preIntermediate". The when is used as an expression with no else
     * branch, so it must cover every SettingsLanguageLevel value.
     */
    private fun getLanguageLevel() = when (gameParams.userLanguageLevel) {
        SettingsLanguageLevel.INITIAL -> "initial"
        SettingsLanguageLevel.BEGINNER -> "beginner"
        SettingsLanguageLevel.ELEMENTARY -> "elementary"
        SettingsLanguageLevel.PRE_INTERMEDIATE -> "preIntermediate"
        SettingsLanguageLevel.INTERMEDIATE -> "intermediate"
        SettingsLanguageLevel.UPPER_INTERMEDIATE -> "upperIntermediate"
        SettingsLanguageLevel.ADVANCED -> "advanced"
        SettingsLanguageLevel.UNKNOWN -> "unknown"
    }

    /**
     * Flattens the game payload into strings. Each list becomes a bracketed string with
     * joinToString's default ", " separator, so words ["cat", "dog"] becomes "[cat, dog]" and an
     * empty list becomes "[]". The endpoint comes from the stored params, not from the game state.
     */
    private fun stateChallengeModel(gameState: GameState) = WordcraftStateChallenge(
        getLanguageLevel(),
        gameParams.gameId,
        gameParams.gameEndpoint,
        gameState.wordGameModel.payload.maze.joinToString(prefix = "[", postfix = "]"),
        gameState.wordGameModel.payload.field.joinToString(prefix = "[", postfix = "]"),
        gameState.wordGameModel.payload.words.joinToString(prefix = "[", postfix = "]"),
        gameState.originalAndTranslate.joinToString(prefix = "[", postfix = "]") {
            // Only the original word of each pair is reported; translations are left out of the
            // event.
            it.original
        }
    )
}
