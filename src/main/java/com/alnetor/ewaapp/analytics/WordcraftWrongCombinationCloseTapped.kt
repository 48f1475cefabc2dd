/*
 * Wordcraft event for a close tap on the wrong-combination screen, sent with the user level and
 * the game id as parameters.
 */
package com.alnetor.ewaapp.analytics

class WordcraftWrongCombinationCloseTapped(
    private val userLevel: String,
    private val gameId: String,
) : AnalyticEvent() {
    override val eventName: String = "Wordcraft_WrongCombination_CloseTapped"
    override val afEventName: String = "wordcraft_wrong_combination"
    override val afSubtype: String? = "closeTapped"

    override fun params(): Map<String, String> {
        return mapOf("user_level" to userLevel, "game_id" to gameId)
    }
}
