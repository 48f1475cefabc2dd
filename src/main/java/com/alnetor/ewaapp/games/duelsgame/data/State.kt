/*
 * Three states of a duel connection: preparing, connected, disconnected.
 */
package com.alnetor.ewaapp.games.duelsgame.data

enum class State {
    PREPARE,
    CONNECTED,
    DISCONNECTED
}
