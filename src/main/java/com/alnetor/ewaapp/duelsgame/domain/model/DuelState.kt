/*
 * Duel stages: three fixed steps, a result carrying GameFinished, or an error.
 */
package com.alnetor.ewaapp.duelsgame.domain.model

sealed class DuelState {
    object Prepare : DuelState()
    object Search : DuelState()
    object Challenge : DuelState()
    data class Result(val gameFinished: GameFinished) : DuelState()
    data class Error(val error: Throwable) : DuelState()
}
