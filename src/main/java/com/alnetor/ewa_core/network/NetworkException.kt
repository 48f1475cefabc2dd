package com.alnetor.ewa_core.network

/**
 * Base of every failure of a request to the server.
 */
open class NetworkException(message: String? = null, cause: Throwable? = null) :
    RuntimeException(message, cause)

/**
 * The server answered with an HTTP error. id is the "error.id" of the body, or the status code
 * when the body has none.
 */
class ApiNetworkException(
    val code: Int?,
    val id: Double?,
    val serverExceptionMessage: String = ""
) : NetworkException(serverExceptionMessage)

/**
 * The server could not be reached.
 */
class ConnectionNetworkException(cause: Throwable? = null) : NetworkException(cause?.message, cause)

/**
 * The server did not answer in time.
 */
class TimeoutNetworkException(cause: Throwable? = null) : NetworkException(cause?.message, cause)

/**
 * The TLS handshake failed on certificate dates, which usually means a wrong device clock.
 */
class SSLInvalidTimeException(cause: Throwable? = null) : NetworkException(cause?.message, cause)
