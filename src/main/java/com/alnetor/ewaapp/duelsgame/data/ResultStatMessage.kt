/*
 * Per-player duel stats: reward plus correct and incorrect counts, all nullable.
 */
package com.alnetor.ewaapp.duelsgame.data

data class ResultStatMessage(
    val playerId: String?,
    val reward: Int?,
    val correct: Int?,
    val incorrect: Int?
) : DuelInputMessage()
