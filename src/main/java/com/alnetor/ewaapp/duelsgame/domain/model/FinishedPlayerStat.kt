/*
 * Final summary per player, with reward and correct and incorrect counts.
 */
package com.alnetor.ewaapp.duelsgame.domain.model

data class FinishedPlayerStat(
    val playerId: String,
    val reward: Int,
    val correct: Int,
    val incorrect: Int
)
