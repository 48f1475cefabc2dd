/*
 * Holds the duel's players and separates the current player from the opponents by id.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.tdo

import com.alnetor.ewaapp.games.duelsgame.domain.model.Player

data class DuelPlayersDTO(
    val players: List<Player>,
    val currentPlayerId: String
) {
    /**
     * Throws if currentPlayerId is absent; if the id appears twice, the earliest match is
     * returned.
     */
    val currentPlayer get() = players.first { it.id == currentPlayerId }

    val opponents get() = players.filter { it.id != currentPlayerId }
}
