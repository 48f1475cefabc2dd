/*
 * Duel outcome in the domain layer, with the same names as ResultMessage.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

enum class Result {
    WIN,
    DRAW,
    LOOSE
}
