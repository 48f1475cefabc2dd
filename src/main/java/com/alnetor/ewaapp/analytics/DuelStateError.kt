/*
 * Defines a duel-state error event in which every field is optional, so callers pass only what
 * they know.
 */
package com.alnetor.ewaapp.analytics

import java.util.LinkedHashMap

class DuelStateError(
    private val duelId: String? = null,
    private val isBotGame: Boolean? = null,
    private val reason: String? = null,
    private val errorCode: Int? = null,
    private val errorText: String? = null,
) : AnalyticEvent() {
    override val eventName: String
        get() = "Duels_State_Error"
    override val afEventName: String
        get() = "duels_state"
    override val afSubtype: String
        get() = "error"

    /**
     * Only non-null fields become entries, so DuelStateError() gives an empty map; error_text is
     * added before error_code, the reverse of constructor order, and isBotGame and errorCode stay
     * typed values.
     */
    override fun params(): Map<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            if (duelId != null) put("game_id", duelId)
            if (isBotGame != null) put("is_bot_game", isBotGame)
            if (reason != null) put("reason", reason)
            if (errorText != null) put("error_text", errorText)
            if (errorCode != null) put("error_code", errorCode)
        }
    }
}
