package com.alnetor.ewa_core.di.network

/**
 * Gives the base address (scheme, host and base path) a group of requests is sent to.
 */
interface EndpointProvider {

    fun provideEndpoint(): String
}
