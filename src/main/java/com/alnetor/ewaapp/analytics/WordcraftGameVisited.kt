/*
 * Analytics event for opening the Wordcraft game. The user level is its only parameter.
 */
package com.alnetor.ewaapp.analytics

class WordcraftGameVisited(
    private val userLevel: String,
) : AnalyticEvent() {

    override val eventName: String = "Wordcraft_Game_Visited"

    override val afEventName: String = "wordcraft_game"
    override val afSubtype: String? = "visited"

    override fun params(): Map<String, String> {
        return mapOf("user_level" to userLevel)
    }
}
