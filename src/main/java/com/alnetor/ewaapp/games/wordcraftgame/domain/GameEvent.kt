/*
 * Stages of a word-craft game; WordCraftPresenter acts only on FINISH.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain

enum class GameEvent {
    START_GAME,
    IN_PROCCESS,
    FINISH
}
