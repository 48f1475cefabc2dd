/*
 * Duel-end message carrying the Result and every player's final stats.
 */
package com.alnetor.ewaapp.duelsgame.domain.model

data class GameFinished(
    val result: Result,
    val stats: List<FinishedPlayerStat>
) :  DuelInputMessage()
