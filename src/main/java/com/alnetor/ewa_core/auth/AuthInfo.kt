/*
 * The two flags returned by SessionController's sign-in, sign-up and registration calls.
 */
package com.alnetor.ewa_core.auth

data class AuthInfo(
    val isAuthorized: Boolean,
    val hasLanguage: Boolean
)
