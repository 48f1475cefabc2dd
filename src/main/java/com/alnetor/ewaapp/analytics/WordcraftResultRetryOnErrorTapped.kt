/*
 * Analytics event for retrying after an error on the Wordcraft result screen. It sends the
 * required user level and game id under wordcraft_result.
 */
package com.alnetor.ewaapp.analytics

class WordcraftResultRetryOnErrorTapped(
    private val userLevel: String,
    private val gameId: String,
) : AnalyticEvent() {

    override val eventName: String = "Wordcraft_Result_RetryOnErrorTapped"

    override val afEventName: String = "wordcraft_result"
    override val afSubtype: String? = "retryOnErrorTapped"

    override fun params(): Map<String, String> {
        return mapOf("user_level" to userLevel, "game_id" to gameId)
    }
}
