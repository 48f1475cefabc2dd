/*
 * Callbacks the network controller uses for connection changes and parsed duel messages.
 */
package com.alnetor.ewaapp.duelsgame.domain

import com.alnetor.ewaapp.duelsgame.domain.model.DuelInputMessage

interface DuelsNetworkListener {
    fun onConnected()
    fun onDisconnected(throwable: Throwable? = null)
    fun onMessage(message: DuelInputMessage)
}
