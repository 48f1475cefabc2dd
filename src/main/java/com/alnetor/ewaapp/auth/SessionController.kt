/*
 * Session contract: synchronous checks for authorization and session id, plus RxJava sign-in,
 * sign-up, social and anonymous registration calls that each emit one AuthInfo; signOut only
 * completes or fails.
 */
package com.alnetor.ewaapp.auth

import com.alnetor.ewaapp.domain.model.AuthServiceId
import io.reactivex.Completable
import io.reactivex.Single

interface SessionController {

    fun isAuthorized(): Boolean
    fun getSessionId(): String

    fun signInByLogin(login: String, password: String): Single<AuthInfo>

    fun signUpByLogin(login: String, password: String): Single<AuthInfo>

    fun signInBySocialNetworks(
            authServiceId: AuthServiceId,
            token: String,
            userId: String,
            email: String
    ): Single<AuthInfo>

    fun signOut(): Completable

    fun registerAnonymousAccount(): Single<AuthInfo>
}
