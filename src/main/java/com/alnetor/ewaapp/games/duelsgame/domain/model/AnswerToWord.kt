/*
 * One answer by the local player to a word, with the points it earned.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

data class AnswerToWord(
    val wordId: String,
    val correct: Boolean,
    val score: Int,
)
