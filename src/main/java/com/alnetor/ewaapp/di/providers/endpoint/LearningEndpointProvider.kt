package com.alnetor.ewaapp.di.providers.endpoint

import com.alnetor.ewa_core.di.network.EndpointProvider
import com.alnetor.ewaapp.managers.PreferencesManager
import javax.inject.Inject

/**
 * Base address of the learning service (lesson results); its paths carry their own version.
 */
class LearningEndpointProvider @Inject constructor(
    private val preferencesManager: PreferencesManager
) : EndpointProvider {

    override fun provideEndpoint(): String =
        preferencesManager.localServerBase() ?: ENDPOINT

    companion object {
        private const val ENDPOINT = "https://api.service.example/"
    }
}
