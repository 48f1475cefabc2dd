package com.alnetor.ewaapp.games.choosegame

/**
 * The games offered on the game-choice screen; a card's click reports its type.
 */
enum class GameType {
    DUEL,
    WORD_CRAFT,
    MEMENTO
}
