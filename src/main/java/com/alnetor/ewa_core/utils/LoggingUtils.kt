package com.alnetor.ewa_core.utils

import timber.log.Timber

object LoggingUtils {

    private const val NAVIGATION_TAG = "navigation"

    /**
     * Screen lifecycle steps, written under one tag so the path through the app can be read back.
     */
    @JvmStatic
    fun logNavigationEvent(message: String) {
        Timber.tag(NAVIGATION_TAG).i(message)
    }

    /**
     * Keeps only the ends of a secret token, so logs tell tokens apart without holding them.
     */
    @JvmStatic
    fun makeTokenToLogs(token: String): String =
        if (token.length <= 8) "***" else "${token.take(4)}***${token.takeLast(4)}"
}
