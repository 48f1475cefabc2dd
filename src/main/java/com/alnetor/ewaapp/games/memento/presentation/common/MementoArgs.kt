package com.alnetor.ewaapp.games.memento.presentation.common

/**
 * Argument keys of the Memento navigation graph.
 */
object MementoArgs {
    const val GAME_ID = "gameId"
    const val MISTAKES = "mistakes"
    const val SOURCE = "source"
}
