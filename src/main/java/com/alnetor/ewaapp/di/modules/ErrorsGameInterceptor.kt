/*
 * Error interceptor for game duels whose changeEndpoint rotates the duel-socket endpoint through
 * the shared provider, subject to its ten-second throttle.
 */
package com.alnetor.ewaapp.di.modules

import com.alnetor.ewaapp.managers.PreferencesManager

class ErrorsGameInterceptor(
    preferencesManager: PreferencesManager,
    private val endpointProvider: EndpointProvider
) : ErrorsInterceptor(preferencesManager) {

    fun changeEndpoint() {
        endpointProvider.switchToNextGameDuelsEndpoint()
    }
}
