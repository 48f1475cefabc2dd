/*
 * Gives the word-craft API base address. A local server set in the preferences gets "api/v12/"
 * appended; otherwise the fixed service address, which already carries that path, is used.
 */
package com.alnetor.ewaapp.di.providers.endpoint

import com.alnetor.ewa_core.di.network.EndpointProvider
import com.alnetor.ewaapp.managers.PreferencesManager
import javax.inject.Inject

/**
 * Base address of the word-craft game API (v12).
 */
class WordcraftEndpointProvider @Inject constructor(
    private val preferencesManager: PreferencesManager
) : EndpointProvider {

    override fun provideEndpoint(): String =
        preferencesManager.localServerBase()?.let { it + API_PATH } ?: ENDPOINT

    companion object {
        private const val API_PATH = "api/v12/"
        private const val ENDPOINT = "https://api.service.example/$API_PATH"
    }
}
