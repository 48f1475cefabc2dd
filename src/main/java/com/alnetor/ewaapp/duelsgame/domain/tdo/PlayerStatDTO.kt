/*
 * Pairs a player with their current PlayerStat; lists of these are split by player.id.
 */
package com.alnetor.ewaapp.duelsgame.domain.tdo

import com.alnetor.ewaapp.duelsgame.domain.model.Player
import com.alnetor.ewaapp.duelsgame.domain.model.PlayerStat

data class PlayerStatDTO(
    val player: Player,
    val playersStats: PlayerStat
)
