/*
 * Combines a game id, its Payload, translated words and players; every field has a default, so
 * WordCraftModel() yields an empty model.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain.model

data class WordCraftModel(
    val gameId: String = "",
    val payload: Payload = Payload(),
    val words: List<TranslateModel> = emptyList(),
    val player: List<WordCraftPlayer> = emptyList()
)
