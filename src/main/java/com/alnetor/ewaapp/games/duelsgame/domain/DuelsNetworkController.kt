/*
 * Duel network link: connect with a listener, send answers, disconnect, release.
 */
package com.alnetor.ewaapp.games.duelsgame.domain

interface DuelsNetworkController {

    fun connect(listener: DuelsNetworkListener)

    fun disconnect()

    fun release()

    fun sendAnswer(answer: String)
}
