/*
 * A player's final result in a duel: reward plus correct and incorrect counts.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

data class FinishedPlayerStat(val playerId: String, val reward: Int, val correct: Int, val incorrect: Int)
