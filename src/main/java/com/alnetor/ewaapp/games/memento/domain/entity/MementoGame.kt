package com.alnetor.ewaapp.games.memento.domain.entity

/**
 * One Memento game: pictures (words) to remember and match with their words.
 */
data class MementoGame(
    val id: String,
    val difficulty: Difficulty,
    val words: List<Word>,
    val isComplete: Boolean
) {
    data class Word(
        val id: String,
        val image: String,
        val origin: String
    )
}
