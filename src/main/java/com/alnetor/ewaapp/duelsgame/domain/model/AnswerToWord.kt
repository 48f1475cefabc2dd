/*
 * One local answer, giving the word, its correctness and its points.
 */
package com.alnetor.ewaapp.duelsgame.domain.model

data class AnswerToWord(
    val wordId: String,
    val correct: Boolean,
    val score: Int,
)
