/*
 * Wordcraft event for a game ending. It sends the user level, the game id and the score, with the
 * score as a number rather than a string.
 */
package com.alnetor.ewaapp.analytics

class WordcraftStateEnd(
    private val userLevel: String,
    private val gameId: String,
    private val score: Int,
) : AnalyticEvent() {
    override val eventName: String = "Wordcraft_State_End"
    override val afEventName: String = "wordcraft_state"
    override val afSubtype: String? = "end"

    override fun params(): Map<String, Any> {
        return mapOf("user_level" to userLevel, "game_id" to gameId, "game_score" to score)
    }
}
