/*
 * Splits live per-player stats into the current player's entry and the opponents' entries by
 * player id.
 */
package com.alnetor.ewaapp.duelsgame.domain.tdo

data class DuelPlayersStatsDTO(
    val playersStats: List<PlayerStatDTO>,
    val currentPlayerId: String
) {
    /**
     * Throws if currentPlayerId is absent.
     */
    val currentPlayerStat: PlayerStatDTO
        get() = playersStats.first { it.player.id == currentPlayerId }

    val opponentsStats: List<PlayerStatDTO>
        get() = playersStats.filter { it.player.id != currentPlayerId }
}
