/*
 * Contract for starting sign-up, sign-in and sign-out against the auth service chosen by
 * AuthServiceId. Results come back through AuthCallback, where userId and email default to null.
 */
package com.alnetor.ewaapp.auth

import com.alnetor.ewa_core.auth.AuthServiceId

interface AuthController {
    interface AuthCallback {
        fun onSignSuccess(
            authServiceId: AuthServiceId,
            token: String,
            userId: String? = null,
            email: String? = null
        )

        fun onSignError(
            authServiceId: AuthServiceId,
            throwable: Throwable? = null
        )

        fun onClose(authServiceId: AuthServiceId)
    }

    fun signOut()

    fun setCallback(callback: AuthCallback?)

    fun signUp(authServiceId: AuthServiceId)

    fun signIn(authServiceId: AuthServiceId)
}
