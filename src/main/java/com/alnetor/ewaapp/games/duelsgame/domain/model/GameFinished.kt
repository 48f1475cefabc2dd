/*
 * Input message carrying the duel's Result and each player's final stats.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

data class GameFinished(val result: Result, val stats: List<FinishedPlayerStat>): DuelInputMessage()
