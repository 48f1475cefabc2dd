/*
 * Server "GameFinished" frame; Gson leaves an absent result or stats null.
 */
package com.alnetor.ewaapp.games.duelsgame.data

data class GameFinishedMessage(
    val result: ResultMessage?,
    val stats: List< ResultStatMessage>?
) : DuelInputMessage()
