/*
 * Wordcraft event for the results state being reached, sent with the user level and the game id as
 * parameters.
 */
package com.alnetor.ewaapp.analytics

class WordcraftStateResults(
    private val userLevel: String,
    private val gameId: String,
) : AnalyticEvent() {
    override val eventName: String = "Wordcraft_State_Results"
    override val afEventName: String = "wordcraft_state"
    override val afSubtype: String? = "results"

    override fun params(): Map<String, String> {
        return mapOf("user_level" to userLevel, "game_id" to gameId)
    }
}
