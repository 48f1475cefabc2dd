package com.alnetor.ewaapp.games.duelsgame.domain.tdo

import com.alnetor.ewaapp.games.duelsgame.domain.model.Player

data class DuelPlayersDTO(
    val players: List<Player>,
    val currentPlayerId: String
) {
    /**
     * Throws NoSuchElementException unless some player's id equals currentPlayerId.
     */
    fun getCurrentPlayer() = players.first { it.id == currentPlayerId }

    fun getOpponents() = players.filter { it.id != currentPlayerId }
}
