/*
 * Analytics event for tapping play again on the Wordcraft result screen. It is grouped under
 * wordcraft_result and sends the user level and game id.
 */
package com.alnetor.ewaapp.analytics

class WordcraftResultPlayAgainTapped(
    private val userLevel: String,
    private val gameId: String,
) : AnalyticEvent() {

    override val eventName: String = "Wordcraft_Result_PlayAgainTapped"

    override val afEventName: String = "wordcraft_result"
    override val afSubtype: String? = "playAgainTapped"

    override fun params(): Map<String, String> {
        return mapOf("user_level" to userLevel, "game_id" to gameId)
    }
}
