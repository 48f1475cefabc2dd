/*
 * Wordcraft event for an OK tap on the retry prompt, sent with the user level and the game id as
 * parameters.
 */
package com.alnetor.ewaapp.analytics

class WordcraftRetryOkTapped(
    private val userLevel: String,
    private val gameId: String,
) : AnalyticEvent() {
    override val eventName: String = "Wordcraft_Retry_OkTapped"
    override val afEventName: String = "wordcraft_retry"
    override val afSubtype: String? = "okTapped"

    override fun params(): Map<String, String> {
        return mapOf("user_level" to userLevel, "game_id" to gameId)
    }
}
