/*
 * OkHttp interceptor that rewrites requests aimed at a placeholder host onto the provider's
 * current API endpoint, so a rotation takes effect on the next request. Requests to other hosts
 * pass through unchanged. The rebuilt URL joins the endpoint's path and the request's path, keeps
 * the query, and may then have its API version forced to v9.
 */
package com.alnetor.ewaapp.di.modules

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class SubstitutionEndpointInterceptor(
    private val endpointProvider: EndpointProvider
) : Interceptor {

    private val httpHostToChange: HttpUrl = ENDPOINT_TO_CHANGE.trim(*charArrayOf()).toHttpUrlOrNull()!!

    // Requests addressed to the placeholder host are redirected to the current endpoint
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestUrl = chain.request().url
        // Only the host is compared, so the scheme, port and path of the placeholder play no part.
        if (httpHostToChange.host != requestUrl.host) {
            return chain.proceed(chain.request())
        }

        val currentEndpointUrl = endpointProvider.currentEndpoint().trim(*charArrayOf()).toHttpUrlOrNull()!!

        val newUrl = substituteApiVersion(
            HttpUrl.Builder()
                .scheme(currentEndpointUrl.scheme)
                .host(currentEndpointUrl.host)
                .addEncodedPathSegments(currentEndpointUrl.encodedPath.trim(*charArrayOf()))
                .addEncodedPathSegments(requestUrl.encodedPath.trim(*charArrayOf()))
                .encodedQuery(requestUrl.encodedQuery)
                .build()
        )

        val newRequest = chain.request().newBuilder()
        newRequest.url(newUrl)

        Timber.d("New endpoint: %s", newUrl)

        return chain.proceed(newRequest.build())
    }

    // Some paths must always go to API v9, whatever version the endpoint uses
    private fun substituteApiVersion(httpUrl: HttpUrl): HttpUrl {
        val urlString = httpUrl.toString()
        // Example: .../api/v5/langs matches the second pattern and becomes .../api/v9/langs, while
        // .../api/v5/words matches neither and is returned unchanged.
        for (toV9Path in TO_V9_PATHS) {
            if (toV9Path.containsMatchIn(urlString)) {
                return urlString.replace(REGEX_LESS_V9, "/api/v9/").toHttpUrlOrNull()!!
            }
        }
        return httpUrl
    }

    companion object {
        const val ENDPOINT_TO_CHANGE = "http://fakeurl.xxx/"

        private val TO_V9_PATHS = arrayOf(
            Regex("^.+\\/api\\/v[1-8]\\/user\\/language$"),
            Regex("^.+\\/api\\/v[1-8]\\/langs$")
        )

        private val REGEX_LESS_V9 = Regex("\\/api\\/v[1-8]\\/")
    }
}
