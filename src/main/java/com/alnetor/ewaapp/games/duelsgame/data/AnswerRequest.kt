/*
 * Outgoing duel message that carries a player's answer string.
 */
package com.alnetor.ewaapp.games.duelsgame.data

data class AnswerRequest(
    val answer: String
) : DuelOutputMessage()
