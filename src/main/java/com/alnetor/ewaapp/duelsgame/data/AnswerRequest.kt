/*
 * Outgoing duel message that carries the text of the player's answer.
 */
package com.alnetor.ewaapp.duelsgame.data

data class AnswerRequest(val answer: String): DuelOutputMessage()
