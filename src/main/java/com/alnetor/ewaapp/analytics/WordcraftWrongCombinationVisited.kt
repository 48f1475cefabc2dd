/*
 * Wordcraft event for the wrong-combination screen being shown, sent with the user level and the
 * game id as parameters.
 */
package com.alnetor.ewaapp.analytics

class WordcraftWrongCombinationVisited(
    private val userLevel: String,
    private val gameId: String,
) : AnalyticEvent() {
    override val eventName: String = "Wordcraft_WrongCombination_Visited"
    override val afEventName: String = "wordcraft_wrong_combination"
    override val afSubtype: String? = "visited"

    override fun params(): Map<String, String> {
        return mapOf("user_level" to userLevel, "game_id" to gameId)
    }
}
