/*
 * Tags a finish payload with its game id and a FinishGame type.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain.model

data class FinishStats(
    val type: String = "FinishGame",
    val gameId: String,
    val payload: FinishPayload,
)
