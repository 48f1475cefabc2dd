/*
 * Splits the per-player stats into the current player's entry and the opponents' entries by player
 * id.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.tdo

data class DuelPlayersStatsDTO(
    val playersStats: List<PlayerStatDTO>,
    val currentPlayerId: String
) {
    val currentPlayerStat get() = playersStats.first { it.player.id == currentPlayerId }

    /**
     * Drops every entry with the current id, so a duplicated id never shows up among the
     * opponents.
     */
    val opponentsStats get() = playersStats.filter { it.player.id != currentPlayerId }
}
