/*
 * Pairs a player with its stat so that DuelPlayersStatsDTO can split entries by player id.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.tdo

import com.alnetor.ewaapp.games.duelsgame.domain.model.Player
import com.alnetor.ewaapp.games.duelsgame.domain.model.PlayerStat

data class PlayerStatDTO(
    val player: Player,
    val playersStats: PlayerStat
)
