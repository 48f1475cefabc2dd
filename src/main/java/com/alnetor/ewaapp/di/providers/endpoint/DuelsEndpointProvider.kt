package com.alnetor.ewaapp.di.providers.endpoint

import com.alnetor.ewa_core.di.network.EndpointProvider
import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.managers.PreferencesManager
import javax.inject.Inject

/**
 * WebSocket address of the duels game server. Only the China build has one; a local server is
 * reached with wss on the same host and port.
 */
class DuelsEndpointProvider @Inject constructor(
    private val preferencesManager: PreferencesManager
) : EndpointProvider {

    override fun provideEndpoint(): String =
        preferencesManager.localServerBase()?.let { base ->
            base.replaceFirst(Regex("^https?://"), "wss://") + WS_PATH
        } ?: if (BuildHelper.isFlavorChina()) ASIA_ENDPOINT else ""

    companion object {
        private const val WS_PATH = "ws"
        private const val ASIA_ENDPOINT = "wss://duel.asia.app.example/$WS_PATH"
    }
}
