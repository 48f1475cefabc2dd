/*
 * Duel-start message with id, bot flag, duration, players and word list.
 */
package com.alnetor.ewaapp.duelsgame.domain.model

data class GameStarted(
    val duelId : String,
    val isBotGame : Boolean,
    val duration: Long,
    val players: List<Player>,
    val words: List<Word>
) :  DuelInputMessage()
