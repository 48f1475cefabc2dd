/*
 * Contract for reading the current API and duel-socket endpoints and rotating each.
 */
package com.alnetor.ewaapp.di.modules

interface EndpointProvider {
    fun currentEndpoint(): String
    fun currentGameDuelsEndpoint(): String
    fun switchToNextEndpoint()
    fun switchToNextGameDuelsEndpoint()
}
