/*
 * Analytics event for retrying after an error in the Wordcraft game. It sends the required user
 * level and game id as strings.
 */
package com.alnetor.ewaapp.analytics

class WordcraftGameRetryOnErrorTapped(
    private val userLevel: String,
    private val gameId: String,
) : AnalyticEvent() {

    override val eventName: String = "Wordcraft_Game_RetryOnErrorTapped"

    override val afEventName: String = "wordcraft_game"
    override val afSubtype: String? = "retryOnErrorTapped"

    override fun params(): Map<String, String> {
        return mapOf("user_level" to userLevel, "game_id" to gameId)
    }
}
