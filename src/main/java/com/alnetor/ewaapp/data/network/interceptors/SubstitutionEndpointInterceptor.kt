/*
 * Each request goes through proceedWithEndpoint with substituteApiVersion as its rewrite step, so
 * the version change is applied to the URL already rebuilt on the real host.
 */
package com.alnetor.ewaapp.data.network.interceptors

import com.alnetor.ewa_core.di.network.EndpointProvider
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points the main API requests at the main endpoint. The language calls always go to API v9,
 * whatever version the endpoint names.
 */
class SubstitutionEndpointInterceptor(
    private val endpointProvider: EndpointProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceedWithEndpoint(endpointProvider.provideEndpoint(), ::substituteApiVersion)

    /**
     * Example: …/api/v7/langs matches the second pattern and becomes …/api/v9/langs. A URL with a
     * query after langs does not match, because both patterns end at $.
     */
    private fun substituteApiVersion(httpUrl: HttpUrl): HttpUrl {
        val urlString = httpUrl.toString()
        for (toV9Path in TO_V9_PATHS) {
            if (toV9Path.containsMatchIn(urlString)) {
                // replace rewrites every /api/v1 to /api/v8 segment in the string. The !! relies
                // on the edited string still parsing as a URL.
                return urlString.replace(REGEX_LESS_V9, "/api/v9/").toHttpUrlOrNull()!!
            }
        }
        return httpUrl
    }

    companion object {
        private val TO_V9_PATHS = arrayOf(
            Regex("^.+\\/api\\/v[1-8]\\/user\\/language$"),
            Regex("^.+\\/api\\/v[1-8]\\/langs$")
        )

        /**
         * This matches only versions 1 to 8, so v9, v10 and other two-digit versions are left as
         * they are.
         */
        private val REGEX_LESS_V9 = Regex("\\/api\\/v[1-8]\\/")
    }
}
