/*
 * Wordcraft event for a game starting; it carries only the user level, since no game id is passed
 * in.
 */
package com.alnetor.ewaapp.analytics

class WordcraftStateStart(
    private val userLevel: String,
) : AnalyticEvent() {
    override val eventName: String = "Wordcraft_State_Start"
    override val afEventName: String = "wordcraft_state"
    override val afSubtype: String? = "start"

    override fun params(): Map<String, String> {
        return mapOf("user_level" to userLevel)
    }
}
