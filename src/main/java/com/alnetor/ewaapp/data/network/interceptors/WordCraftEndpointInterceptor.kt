package com.alnetor.ewaapp.data.network.interceptors

import com.alnetor.ewa_core.di.network.EndpointProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points the word-craft game requests at the word-craft endpoint.
 */
class WordCraftEndpointInterceptor(
    private val endpointProvider: EndpointProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceedWithEndpoint(endpointProvider.provideEndpoint())
}
