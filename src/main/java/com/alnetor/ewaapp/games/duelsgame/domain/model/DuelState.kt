/*
 * Stages of a duel: preparing, searching, challenge, a result holding the finished game, or an
 * error with its cause.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

sealed class DuelState {
    object Prepare : DuelState()
    object Search : DuelState()
    object Challenge : DuelState()
    data class Result(val gameFinished: GameFinished) : DuelState()
    data class Error(val error: Throwable) : DuelState()
}
