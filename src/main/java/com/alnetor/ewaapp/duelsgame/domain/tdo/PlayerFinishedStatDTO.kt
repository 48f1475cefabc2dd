/*
 * Pairs a player with their FinishedPlayerStat; the duel-level holder filters these by player.id.
 */
package com.alnetor.ewaapp.duelsgame.domain.tdo

import com.alnetor.ewaapp.duelsgame.domain.model.FinishedPlayerStat
import com.alnetor.ewaapp.duelsgame.domain.model.Player

data class PlayerFinishedStatDTO(
    val player: Player,
    val finishedPlayerStat: FinishedPlayerStat
)
