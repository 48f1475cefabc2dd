/*
 * Splits the duel's players into the current player and the opponents by id.
 */
package com.alnetor.ewaapp.duelsgame.domain.tdo

import com.alnetor.ewaapp.duelsgame.domain.model.Player

data class DuelPlayersDTO(
    val players: List<Player>,
    val currentPlayerId: String
) {
    val currentPlayer: Player
        get() = players.first { it.id == currentPlayerId }
    /**
     * Keeps list order; empty if no other ids exist.
     */
    val opponents: List<Player>
        get() = players.filter { it.id != currentPlayerId }

}
