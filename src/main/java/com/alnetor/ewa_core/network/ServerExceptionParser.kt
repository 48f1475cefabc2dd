/*
 * Maps request failures onto the NetworkException types, so callers branch on a small set of types
 * instead of library exceptions. parseRequestException is the single entry point. HTTP errors go
 * through parseHttpException, which reads the error body. Timeout and connection errors are
 * wrapped as they are. TLS handshake errors are split by searching their cause chain with
 * hasCause. The object keeps no state between calls.
 */
package com.alnetor.ewa_core.network

import com.google.gson.JsonParser
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateNotYetValidException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

/**
 * Turns a raw request error into one of the NetworkException types; anything else is returned
 * unchanged.
 */
object ServerExceptionParser {

    /**
     * An error that is already a NetworkException comes back unchanged, so mapping the same error
     * twice gives the same result.
     */
    @JvmStatic
    fun parseRequestException(requestError: Throwable): Throwable = when (requestError) {
        is NetworkException -> requestError
        is HttpException -> parseHttpException(requestError)
        is SocketTimeoutException, is InterruptedIOException -> TimeoutNetworkException(requestError)
        is UnknownHostException, is ConnectException, is NoRouteToHostException ->
            ConnectionNetworkException(requestError)
        is SSLHandshakeException ->
            if (requestError.hasCause<CertificateExpiredException>() ||
                requestError.hasCause<CertificateNotYetValidException>()
            ) {
                // The certificate date failure may sit anywhere in the cause chain, not only as
                // the direct cause.
                SSLInvalidTimeException(requestError)
            } else {
                // Any other handshake failure is reported the same way as an unreachable server.
                ConnectionNetworkException(requestError)
            }
        else -> requestError
    }

    /**
     * The body is read once; the "error" object gives the id and the message. A body that is
     * no JSON object leaves only the status code.
     */
    private fun parseHttpException(requestError: HttpException): ApiNetworkException {
        // Read outside the try so the fallback below can still report the status code.
        val code = requestError.code()
        return try {
            // With no response or no error body this parses an empty string, which yields no JSON
            // object, so asJsonObject throws and the catch takes over.
            val error = JsonParser.parseString(requestError.response()?.errorBody()?.string().orEmpty())
                .asJsonObject.get("error")?.asJsonObject
            // With no numeric id, or no "error" object at all, the status code stands in, e.g. a
            // 404 gives id 404.0.
            val id = error?.get("id")?.asDouble ?: code.toDouble()
            // Takes "message" first, then "code" read as text, else an empty string.
            val message = error?.get("message")?.asString ?: error?.get("code")?.asString ?: ""
            ApiNetworkException(code, id, message)
        } catch (e: Exception) {
            // Any parse failure, such as a body that is not an object or a non-numeric id, keeps
            // the status as both code and id, with the default empty message.
            ApiNetworkException(code, code.toDouble())
        }
    }

    /**
     * Walks the cause chain starting at this throwable and is true if any link is a T; reified T
     * lets the is-check work on the type argument.
     */
    private inline fun <reified T : Throwable> Throwable.hasCause(): Boolean {
        var current: Throwable? = this
        while (current != null) {
            if (current is T) return true
            // A throwable that names itself as its cause ends the walk instead of repeating it.
            current = if (current.cause === current) null else current.cause
        }
        return false
    }
}
