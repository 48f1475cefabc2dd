/*
 * Pairs a player with that player's finished stat; DuelFinishedStatsDTO finds entries through
 * player.id.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.tdo

import com.alnetor.ewaapp.games.duelsgame.domain.model.FinishedPlayerStat
import com.alnetor.ewaapp.games.duelsgame.domain.model.Player

data class PlayerFinishedStatDTO(
    val player: Player,
    val finishedPlayerStat: FinishedPlayerStat
)
