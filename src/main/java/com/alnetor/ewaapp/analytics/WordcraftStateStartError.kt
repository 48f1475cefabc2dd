/*
 * Wordcraft event for a failure when a game starts, sent with the user level and the game id as
 * parameters.
 */
package com.alnetor.ewaapp.analytics

class WordcraftStateStartError(
    private val userLevel: String,
    private val gameId: String,
) : AnalyticEvent() {
    override val eventName: String = "Wordcraft_State_StartError"
    override val afEventName: String = "wordcraft_state"
    override val afSubtype: String? = "startError"

    override fun params(): Map<String, String> {
        return mapOf("user_level" to userLevel, "game_id" to gameId)
    }
}
