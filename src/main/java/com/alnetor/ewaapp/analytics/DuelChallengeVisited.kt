/*
 * Defines the duel-challenge event for a visit, carrying the game id and whether the opponent is a
 * bot.
 */
package com.alnetor.ewaapp.analytics

class DuelChallengeVisited(private val duelId: String, private val isBotGame: Boolean) : AnalyticEvent() {
    override val eventName: String
        get() = "Duels_Challenge_Visited"
    override val afEventName: String
        get() = "duels_challenge"
    override val afSubtype: String
        get() = "visited"

    /**
     * The returned map keeps game_id first and stores isBotGame as a Boolean, not text.
     */
    override fun params(): Map<String, Any> {
        return mapOf("game_id" to duelId, "is_bot_game" to isBotGame)
    }
}
