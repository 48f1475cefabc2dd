/*
 * Holds ordered lists of API and duel-socket endpoints, chosen by build flavor, and returns the
 * entry at a current index for each. The switch methods advance an index and wrap it to zero, but
 * ignore calls made within ten seconds of the last switch, so a burst of failures moves only one
 * step. The two lists rotate independently, each with its own index and timestamp.
 */
package com.alnetor.ewaapp.di.modules

import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.managers.PreferencesManager
import timber.log.Timber

class EndpointProviderImpl (preferencesManager: PreferencesManager) : EndpointProvider {

    /**
     * The China flavor puts the asia host first and other flavors reverse the order, so index zero
     * is that flavor's primary endpoint.
     */
    private val endpoints: List<String> = if (BuildHelper.isFlavorChina()) {
        listOf(
            "https://api.asia.app.example/api/v5/",
            "https://api.app.example/api/v5/"
        )
    } else {
        listOf(
            "https://api.app.example/api/v5/",
            "https://api.asia.app.example/api/v5/"
        )
    }

    private val gameDuelsEndpoints: List<String> = if (BuildHelper.isFlavorChina()) {
        listOf(
            "wss://duel.asia.app.example/ws",
            ""
        )
    } else {
        listOf(
            "",
            "wss://duel.asia.app.example/ws"
        )
    }

    private var currentEndpointIndex: Int = 0
    private var currentGameDueldsIndex: Int = 0

    /**
     * Zero at start, so the first switch after construction always passes the timeout check.
     */
    private var lastTimeChangeServer = 0L
    private var lastTimeChangeGameDuelsServer = 0L

    init {
        Timber.d("Endpoints: ${endpoints.joinToString()}. DuelsGameEndpoint: ${gameDuelsEndpoints.joinToString()}")
    }

    override fun currentEndpoint(): String {
        return endpoints[currentEndpointIndex]
    }

    override fun currentGameDuelsEndpoint(): String {
        return gameDuelsEndpoints[currentGameDueldsIndex]
    }

    // Switches at most once per timeout, wrapping around to the first endpoint
    @Synchronized
    override fun switchToNextEndpoint() {
        if ((System.currentTimeMillis() - lastTimeChangeServer) > TIMEOUT_CHANGE_SERVER) {
            lastTimeChangeServer = System.currentTimeMillis()
            currentEndpointIndex++
            if (endpoints.lastIndex < currentEndpointIndex) {
                currentEndpointIndex = 0
            }
        }
    }

    /**
     * Same throttled wrap-around as switchToNextEndpoint, applied to the duel index and its own
     * timestamp.
     */
    @Synchronized
    override fun switchToNextGameDuelsEndpoint() {
        if ((System.currentTimeMillis() - lastTimeChangeGameDuelsServer) > TIMEOUT_CHANGE_SERVER) {
            lastTimeChangeGameDuelsServer = System.currentTimeMillis()
            currentGameDueldsIndex++
            if (gameDuelsEndpoints.lastIndex < currentGameDueldsIndex) {
                currentGameDueldsIndex = 0
            }
        }
    }

    companion object {
        /**
         * Ten seconds in milliseconds, compared against differences of System.currentTimeMillis.
         */
        private const val TIMEOUT_CHANGE_SERVER = 10 * 1000
    }
}
