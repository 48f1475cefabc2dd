/*
 * Holds end-of-duel stats for all players and splits them by currentPlayerId each time a getter is
 * read.
 */
package com.alnetor.ewaapp.duelsgame.domain.tdo

import com.alnetor.ewaapp.duelsgame.domain.model.Result

data class DuelFinishedStatsDTO(
    val playersFinishedStats: List<PlayerFinishedStatDTO>,
    val currentPlayerId: String,
    val resultCurrentPlayer: Result
) {
    /**
     * Throws NoSuchElementException if no entry has currentPlayerId; duplicates yield the first.
     */
    val currentPlayerStat: PlayerFinishedStatDTO
        get() = playersFinishedStats.first { it.player.id == currentPlayerId }

    val opponentsStats: List<PlayerFinishedStatDTO>
        get() = playersFinishedStats.filter { it.player.id != currentPlayerId }
}
