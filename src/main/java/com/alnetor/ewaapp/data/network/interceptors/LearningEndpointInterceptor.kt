/*
 * Sends each request for the placeholder host to the endpoint that the provider returns for that
 * call, and leaves requests for other hosts untouched.
 */
package com.alnetor.ewaapp.data.network.interceptors

import com.alnetor.ewa_core.di.network.EndpointProvider
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Points the learning (lesson) requests at the learning endpoint.
 */
class LearningEndpointInterceptor @Inject constructor(
    private val endpointProvider: EndpointProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceedWithEndpoint(endpointProvider.provideEndpoint())
}
