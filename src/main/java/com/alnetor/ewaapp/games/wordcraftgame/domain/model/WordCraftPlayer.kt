/*
 * Identifies a player by one required id, which has no default.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain.model

data class WordCraftPlayer(
    val id: String
)
