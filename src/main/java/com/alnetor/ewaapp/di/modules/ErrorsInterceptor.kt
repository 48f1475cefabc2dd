/*
 * Runs as an OkHttp interceptor that watches each response. It forwards the request, logs details
 * of certain 401 and 403 replies, and turns a 202 reply into a 400. The log line mixes request
 * headers with the session id, user id and language stored in PreferencesManager.
 */
package com.alnetor.ewaapp.di.modules

import com.alnetor.ewa_core.utils.LoggingUtils
import com.alnetor.ewaapp.managers.PreferencesManager
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

open class ErrorsInterceptor(
        private val preferencesManager: PreferencesManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        return try {
            // The request goes on down the chain unchanged; only the response is inspected.
            val realResponse = chain.proceed(chain.request())

            // Both checks only log and never change the response.
            interceptWordCraftErrors(realResponse)
            interceptNotAccessError(realResponse)

            // Retrofit counts 2xx codes as success, so turning 202 into 400 makes the call fail. A
            // 202 from a given URL comes back as code 400 with the message "Intercept 202
            // code(URL)" and the original body.
            if (realResponse.code == 202) {
                Timber.i("Intercept 202 response code -> change to error code.")
                return realResponse.newBuilder()
                        .code(400)
                        .message("Intercept 202 code(${realResponse.request.url})")
                        .body(realResponse.body)
                        .build()
            } else {
                realResponse
            }

        } catch (e: Throwable) {
            // Network failures are logged and rethrown, so callers still get the same exception.
            Timber.i(e, "Error when read network response code")
            throw e
        }
    }

    private fun interceptWordCraftErrors(realResponse: Response) {
        // Only a 401 whose URL contains one of the two v12 API base addresses is logged; other
        // 401s pass silently.
        if (realResponse.code == 401) {
            if (realResponse.request.url.toString().contains("https://api.service.example/api/v12") || realResponse.request.url.toString().contains("https://api-dev.service.example/api/v12")) {
                sendLogByResponse("WordCraft network error", realResponse)
            }
        }
    }

    private fun interceptNotAccessError(realResponse: Response) {
        // A 403 is logged only when the URL path contains /lessons/.
        if (realResponse.code == 403 && realResponse.request.url.toString().contains("/lessons/")) {
            sendLogByResponse("Access forbidden to lesson", realResponse)
        }
    }

    private fun sendLogByResponse(logMessage: String, realResponse: Response) {
        // Session ids go through makeTokenToLogs before logging. A missing header or stored value
        // is appended as the text null, so the line is still written.
        Timber.e(StringBuilder(logMessage)
                .append(". Code:")
                .append(realResponse.code)
                .append(", xSessionId:")
                .append(realResponse.request.header("X-Session-Id")
                        ?.let { LoggingUtils.makeTokenToLogs(it) })
                .append(", Local xSessionId:")
                .append(preferencesManager.sessionId?.let { LoggingUtils.makeTokenToLogs(it) })
                .append(", UserId:")
                .append(preferencesManager.userId)
                .append(", UserLang:")
                .append(preferencesManager.userLang)
                .append(", X-System-Language:")
                .append(realResponse.request.header("X-System-Language"))
                .append(", Accept-Language:")
                .append(realResponse.request.header("Accept-Language"))
                .append(", Url:")
                .append(realResponse.request.url.toString())
                .toString()
        )
    }

}
