/*
 * End-of-game payload from the server: an optional result and an optional list of stats.
 */
package com.alnetor.ewaapp.duelsgame.data

data class GameFinishedMessage(
    val result: ResultMessage?,
    val stats: List<ResultStatMessage>?
) : DuelInputMessage()
