/*
 * Analytics event for tapping a hint in the Wordcraft game. It sends the user level and the game
 * id, and both are required.
 */
package com.alnetor.ewaapp.analytics

class WordcraftGameHintTapped(
    private val userLevel: String,
    private val gameId: String,
) : AnalyticEvent() {

    override val eventName: String = "Wordcraft_Game_HintTapped"

    override val afEventName: String = "wordcraft_game"
    override val afSubtype: String? = "hintTapped"

    override fun params(): Map<String, String> {
        return mapOf("user_level" to userLevel, "game_id" to gameId)
    }
}
