/*
 * Defines the duel-results event for a learn-words tap, carrying the game id, bot flag and result
 * text.
 */
package com.alnetor.ewaapp.analytics

class DuelResultLearnWordsTapped(private val duelId: String, private val isBotGame: Boolean, private val result: String) : AnalyticEvent() {
    override val eventName: String
        get() = "Duels_Results_LearnWordsTapped"
    override val afEventName: String
        get() = "duels_results"
    override val afSubtype: String
        get() = "learnWordsTapped"

    /**
     * Entries come out as game_id, is_bot_game, result; result is passed through unchanged with no
     * check of its value.
     */
    override fun params(): Map<String, Any> {
        return mapOf("game_id" to duelId, "is_bot_game" to isBotGame, "result" to result)
    }
}
