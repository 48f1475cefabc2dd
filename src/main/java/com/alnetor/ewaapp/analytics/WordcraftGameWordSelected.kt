/*
 * Analytics event for choosing a word in the Wordcraft game. It sends the user level, game id,
 * answer and wrong combination as four string parameters.
 */
package com.alnetor.ewaapp.analytics

class WordcraftGameWordSelected(
    private val userLevel: String,
    private val gameId: String,
    private val gameAnswer: String,
    private val gameWrongCombination: String,
) : AnalyticEvent() {

    override val eventName: String = "Wordcraft_Game_WordSelected"

    override val afEventName: String = "wordcraft_game"
    override val afSubtype: String? = "wordSelected"

    override fun params(): Map<String, String> {
        // The keys use snake_case, matching the other Wordcraft events.
        return mapOf(
            "user_level" to userLevel,
            "game_id" to gameId,
            "game_answer" to gameAnswer,
            "game_wrong_combination" to gameWrongCombination,
        )
    }
}
