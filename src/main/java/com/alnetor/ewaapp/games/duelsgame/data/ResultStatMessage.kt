/*
 * Nullable per-player result counts for reward, correct and incorrect answers, keyed by playerId.
 */
package com.alnetor.ewaapp.games.duelsgame.data

data class ResultStatMessage(
    val playerId: String?,
    val reward: Int?,
    val correct: Int?,
    val incorrect: Int?
) : DuelInputMessage()
