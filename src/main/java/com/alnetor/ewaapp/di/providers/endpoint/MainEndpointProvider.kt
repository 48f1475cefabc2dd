/*
 * Picks the main API base address. A local server set in the preferences wins, with the API path
 * appended. Otherwise the China build gets the Asian address and every other build gets the
 * default address.
 */
package com.alnetor.ewaapp.di.providers.endpoint

import com.alnetor.ewa_core.di.network.EndpointProvider
import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.managers.PreferencesManager
import javax.inject.Inject

/**
 * Base address of the main API. The China build uses the Asian server.
 */
class MainEndpointProvider @Inject constructor(
    private val preferencesManager: PreferencesManager
) : EndpointProvider {

    /**
     * localServerBase always ends the base with "/", so "api/v5/" is appended right after that
     * slash.
     */
    override fun provideEndpoint(): String =
        preferencesManager.localServerBase()?.let { it + API_PATH }
            ?: if (BuildHelper.isFlavorChina()) ASIA_ENDPOINT else ENDPOINT

    companion object {
        private const val API_PATH = "api/v5/"
        private const val ENDPOINT = "https://api.app.example/$API_PATH"
        private const val ASIA_ENDPOINT = "https://api.asia.app.example/$API_PATH"
    }
}
