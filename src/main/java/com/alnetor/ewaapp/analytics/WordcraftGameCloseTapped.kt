/*
 * Analytics event for closing the Wordcraft game. Its params always send the user level and add
 * the game id only when one was given.
 */
package com.alnetor.ewaapp.analytics

class WordcraftGameCloseTapped(
    private val userLevel: String,
    private val gameId: String? = null,
) : AnalyticEvent() {

    override val eventName: String = "Wordcraft_Game_CloseTapped"

    override val afEventName: String = "wordcraft_game"
    override val afSubtype: String? = "closeTapped"

    override fun params(): Map<String, Any> {
        val arguments = mutableMapOf<String, Any>()

        arguments["user_level"] = userLevel

        // gameId defaults to null, and in that case the key is left out entirely.
        if (gameId != null) {
            arguments["game_id"] = gameId
        }

        return arguments
    }
}
