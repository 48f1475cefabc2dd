/*
 * Handles the session lifecycle. Each sign-in path (social network, anonymous by device id, login,
 * sign-up) calls the login repository, stores the returned session id and user through
 * saveSessionData, then turns the server reply into AuthInfo. Whether the user is authorized is
 * read from the session id held in preferences, so it reflects whatever saveSessionData last
 * wrote. signOut undoes this state by clearing preferences, the database, the analytics user id
 * and the caches.
 */
package com.alnetor.ewaapp.auth

import com.alnetor.ewa_core.api.models.UserModel
import com.alnetor.ewa_core.auth.AuthInfo
import com.alnetor.ewa_core.auth.AuthServiceId
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewa_core.prelogin.LoginRepository
import com.alnetor.ewa_core.prelogin.models.SignResponseModel
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.FacebookCompleteAnonymousRegistrationEvent
import com.alnetor.ewaapp.analytics.SentryConfiguration
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.domain.entity.User
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.domain.repository.MementoRepository
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.usagetime.UsageTimeController
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SessionControllerImpl(
    private val loginRepository: LoginRepository,
    private val preferencesManager: PreferencesManager,
    private val eventsLogger: EventsLogger,
    private val dbProviderFactory: DbProviderFactory,
    private val apiService: ApiService,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val userInteractor: UserInteractor,
    private val languageUseCase: LanguageUseCase,
    private val usageTimeController: UsageTimeController,
    private val courseProgressRepository: CourseProgressRepository,
    private val mementoRepository: MementoRepository
) : SessionController {

    override fun signInBySocialNetworks(authServiceId: AuthServiceId,
                                        token: String,
                                        userId: String?,
                                        email: String?): Single<AuthInfo> {
        // The original response is passed on after saveSessionData, so createAuthInfo reads its
        // flags from the server reply and not from the loaded User.
        return loginRepository.signInBySocialNetworks(authServiceId, token, userId, email)
            .doOnSuccess {
                // Only a Huawei token is kept in preferences, and it is written before the session
                // data is saved, so it stays even if saving fails.
                if (authServiceId == AuthServiceId.HUAWEI_ID) {
                    preferencesManager.huaweiUserToken = token
                }
            }
            .flatMap { response ->
                saveSessionData(response.result.sessionId, response.result.user)
                    .map { response }
            }
            .map(this::createAuthInfo)
    }

    override fun checkAccountExists(): Single<Boolean> {
        // The device id becomes the only argument of the repository check.
        return deviceInfoProvider.getDeviceId()
            .flatMap(loginRepository::checkAccountExists)
    }

    override fun registerAnonymousAccount(): Single<AuthInfo> {
        // The device id is the identity of the anonymous account. The registration event is
        // tracked right after the server call succeeds and before session data is saved, so it is
        // sent even when saving fails.
        return deviceInfoProvider.getDeviceId()
            .doOnSuccess { Timber.d("Register anonymous account by deviceId: $it") }
            .flatMap { loginRepository.anonymousAuth(it) }
            .doOnSuccess { eventsLogger.trackEvent(FacebookCompleteAnonymousRegistrationEvent()) }
            .flatMap { response ->
                saveSessionData(response.result.sessionId, response.result.user)
                    .map { response }
            }
            .map(this::createAuthInfo)
    }

    override fun signInByLogin(login: String, password: String,): Single<AuthInfo> {
        return loginRepository.signIn(login, password)
            .flatMap { response ->
                saveSessionData(response.result.sessionId, response.result.user)
                    .map { response }
            }
            .map(this::createAuthInfo)
    }

    override fun signUpByLogin(login: String, password: String): Single<AuthInfo> {
        return loginRepository.signUp(login, password)
            .flatMap { response ->
                saveSessionData(response.result.sessionId, response.result.user)
                    .map { response }
            }
            .map(this::createAuthInfo)
    }

    override fun signOut(): Completable {
        // After the server sign-out, progress and games are reset together and local data is
        // wiped, also when the server call fails. An error of a later step is logged and passed
        // to the caller, and a failure before doOnComplete skips the local wipe.
        return apiService
            .signOut()
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .andThen(Completable.mergeArray(courseProgressRepository.resetProgress(),
                                            mementoRepository.clearAllGames()))
            .doOnComplete {
                // These local steps run only if both the progress reset and the game clearing
                // completed, because doOnComplete is skipped on an error.
                preferencesManager.clear()
                // The provider is closed right after use here and in saveSessionData.
                dbProviderFactory.getDbProvider().run {
                    deleteAll()
                    close()
                }
                eventsLogger.clearUserId()
                userInteractor.releaseCache()
                usageTimeController.clear()
            }
            .andThen(languageUseCase.releaseCache())
            .doOnError { Timber.e(it, "Sign out failed") }
    }

    override val isAuthorized: Boolean
        get() {
        // An empty or whitespace-only session id counts as signed out.
        return sessionId.isNotBlank()
    }

    override val sessionId: String
        get() {
        return preferencesManager.sessionId
    }

    private fun saveSessionData(sessionId: String?,
                                legacyUser: UserModel?): Single<User> {
        // This write happens when saveSessionData is called, before the returned Single is
        // subscribed. A null session id is therefore stored too, and the value stays even if
        // loading the user fails.
        preferencesManager.sessionId = sessionId
        // Only the first emission of loadUser is used, and a stream that completes empty ends in
        // an error.
        return userInteractor.loadUser()
            .firstOrError()
            .doOnSuccess {
                // The server's user is stored only when the reply contains one. The Sentry and
                // analytics ids always come from the loaded User, not from this reply.
                legacyUser?.let { user ->
                    dbProviderFactory.getDbProvider().run {
                        insertOrUpdateUser(user)
                        close()
                    }
                }
                SentryConfiguration.userId.set(it.id)
                eventsLogger.setupUserId(it.id)
            }
    }

    private fun createAuthInfo(response: SignResponseModel): AuthInfo {
        // For example, session id "abc" with a user whose lang is null gives AuthInfo(true,
        // false). A null or blank session id makes the first flag false, and a missing user makes
        // the second flag false.
        return AuthInfo(
            !response.result.sessionId.isNullOrBlank(),
            !response.result.user?.lang.isNullOrBlank()
        )
    }

}
