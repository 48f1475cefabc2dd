/*
 * Splits the finished duel stats into the current player's entry and everyone else's entries by
 * matching player ids.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.tdo

import com.alnetor.ewaapp.games.duelsgame.domain.model.Result

data class DuelFinishedStatsDTO(
    val playersFinishedStats: List<PlayerFinishedStatDTO>,
    val currentPlayerId: String,
    val resultCurrentPlayer: Result
) {
    /**
     * Recomputed on each read; throws NoSuchElementException when no entry carries
     * currentPlayerId.
     */
    val currentPlayerStat get() = playersFinishedStats.first { it.player.id == currentPlayerId }

    val opponentsStats get() = playersFinishedStats.filter { it.player.id != currentPlayerId }
}
