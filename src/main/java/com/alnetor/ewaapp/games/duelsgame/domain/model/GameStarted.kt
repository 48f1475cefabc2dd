/*
 * Input message that starts a duel with its players, words and duration.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

data class GameStarted(val duelId: String, val isBotGame: Boolean, val duration: Long, val players: List<Player>, val words: List<Word>): DuelInputMessage()
