package com.alnetor.ewaapp.games.wordcraftgame.domain

/**
 * Outcome of a finished drag on the grid: a whole word, letters of several words, or anything else.
 */
enum class WordOnGridState {
    APPROPRIATE_WORD,
    WRONG_WORD,
    UNSUITED_WORD
}
