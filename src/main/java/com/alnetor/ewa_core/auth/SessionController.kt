/*
 * Contract for the user session: sign-in and sign-up by login, sign-in with an AuthServiceId
 * token, anonymous registration and sign-out. Each sign-in kind emits one AuthInfo, while signOut
 * only completes.
 */
package com.alnetor.ewa_core.auth

import io.reactivex.Completable
import io.reactivex.Single

interface SessionController {

    val isAuthorized: Boolean

    val sessionId: String

    fun signInByLogin(login: String, password: String): Single<AuthInfo>

    fun signUpByLogin(login: String, password: String): Single<AuthInfo>

    fun signInBySocialNetworks(
        authServiceId: AuthServiceId,
        token: String,
        userId: String?,
        email: String?
    ): Single<AuthInfo>

    fun checkAccountExists(): Single<Boolean>

    fun signOut(): Completable

    fun registerAnonymousAccount(): Single<AuthInfo>
}
