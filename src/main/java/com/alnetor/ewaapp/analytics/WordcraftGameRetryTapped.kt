/*
 * Analytics event for a retry tap in the Wordcraft game. Unlike the close event, it requires both
 * the user level and the game id.
 */
package com.alnetor.ewaapp.analytics

class WordcraftGameRetryTapped(
    private val userLevel: String,
    private val gameId: String,
) : AnalyticEvent() {

    override val eventName: String = "Wordcraft_Game_RetryTapped"

    override val afEventName: String = "wordcraft_game"
    override val afSubtype: String? = "retryTapped"

    override fun params(): Map<String, String> {
        return mapOf("user_level" to userLevel, "game_id" to gameId)
    }
}
