package com.alnetor.ewaapp.games.duelsgame.domain.tdo

import com.alnetor.ewaapp.games.duelsgame.domain.model.Result

data class DuelFinishedStatsDTO(
    val playersFinishedStats: List<PlayerFinishedStatDTO>,
    val currentPlayerId: String,
    val resultCurrentPlayer: Result
) {
    /**
     * Throws NoSuchElementException if no stat's player id equals currentPlayerId; first match
     * wins.
     */
    fun getCurrentPlayerStat() = playersFinishedStats.first { it.player.id == currentPlayerId }

    fun getOpponentsStats() = playersFinishedStats.filter { it.player.id != currentPlayerId }
}
