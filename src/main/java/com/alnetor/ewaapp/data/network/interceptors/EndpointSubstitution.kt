package com.alnetor.ewaapp.data.network.interceptors

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Base address every Retrofit of the app is built with; the endpoint interceptors replace it.
 */
internal const val ENDPOINT_TO_CHANGE = "http://fakeurl.xxx/"

private val httpHostToChange: HttpUrl = ENDPOINT_TO_CHANGE.toHttpUrlOrNull()!!

/**
 * Sends a request addressed to the placeholder host to the endpoint instead: its scheme, host,
 * port and base path, followed by the request's own path and query. Other requests (absolute
 * addresses of files, images, book texts) pass unchanged.
 */
internal fun Interceptor.Chain.proceedWithEndpoint(
    endpoint: String,
    rewrite: (HttpUrl) -> HttpUrl = { it }
): Response {
    val requestUrl = request().url
    if (httpHostToChange.host != requestUrl.host) {
        return proceed(request())
    }
    val endpointUrl = endpoint.trim().toHttpUrlOrNull()
        ?: throw IllegalStateException("Invalid endpoint: $endpoint")

    val newUrl = rewrite(
        HttpUrl.Builder()
            .scheme(endpointUrl.scheme)
            .host(endpointUrl.host)
            .port(endpointUrl.port)
            .addEncodedPathSegments(endpointUrl.encodedPath.trim('/'))
            .addEncodedPathSegments(requestUrl.encodedPath.trim('/'))
            .encodedQuery(requestUrl.encodedQuery)
            .build()
    )
    Timber.d("New endpoint: %s", newUrl)
    return proceed(request().newBuilder().url(newUrl).build())
}
