package com.alnetor.ewaapp.analytics

/**
 * The game as it was dealt: maze, field, words and the originals of the words to find, each
 * flattened to one string.
 */
class WordcraftStateChallenge(
    private val userLevel: String,
    private val gameId: String,
    private val gameEndpoint: String,
    private val gameMaze: String,
    private val gameField: String,
    private val gameWords: String,
    private val gameOriginalWords: String,
) : AnalyticEvent() {
    override val eventName: String = "Wordcraft_State_Challenge"
    override val afEventName: String = "wordcraft_state"
    override val afSubtype: String? = "challenge"

    override fun params(): Map<String, String> {
        return mapOf(
            "user_level" to userLevel,
            "game_id" to gameId,
            "game_endpoint" to gameEndpoint,
            "game_maze" to gameMaze,
            "game_field" to gameField,
            "game_words" to gameWords,
            "game_original_words" to gameOriginalWords,
        )
    }
}
