/*
 * Keeps one current user in memory and routes every user change through it. At construction the
 * repository's cached user seeds a BehaviorProcessor, with an empty User if that cache is empty or
 * fails. Loads, settings changes and language changes call the repository first. saveUserToCache
 * then stores the result in the repository cache, copies key fields into preferences and emits it
 * to the processor. Reads use the serialized flowable and fall back to a repository load when no
 * real user is cached.
 */
package com.alnetor.ewaapp.domain.interactors

import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.domain.entity.Avatar
import com.alnetor.ewaapp.domain.entity.User
import com.alnetor.ewaapp.domain.entity.UserSettings
import com.alnetor.ewaapp.domain.repository.UserRepository
import com.alnetor.ewaapp.managers.PreferencesManager
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class UserInteractor(
    private val userRepository: UserRepository,
    private val preferencesManager: PreferencesManager
) {

    /**
     * Holds the latest user and replays it to each new subscriber, so firstOrError reads the
     * current value.
     */
    private val cacheUser: BehaviorProcessor<User> = BehaviorProcessor.create()

    /**
     * serialize orders onNext calls coming from different threads; all reads and modifications go
     * through this stream.
     */
    private val cacheFlowable: Flowable<User> = cacheUser.serialize()

    private val isLoading = AtomicBoolean(false)

    init {
        initUser()
    }

    /**
     * While a load is running, callers get the cached stream instead of starting a second
     * repository load.
     */
    fun loadUser(): Flowable<User> = if (isLoading.get()) {
        cacheFlowable
    } else userRepository.loadUser()
        .doOnSubscribe { isLoading.set(true) }
        .map {
            val setCount = it.settings.setCount
            // raise the word set count to at least the minimum
            val availableSet = 5
            // Example: a setCount of 3 is stored as 5, and a setCount of 7 stays 7.
            if (setCount < availableSet) it.copy(
                settings = it.settings.copy(setCount = availableSet)
            ) else it
        }
        .doOnEvent { _, _ -> isLoading.set(false) }
        .flatMapCompletable(::saveUserToCache)
        .andThen(cacheFlowable)

    /**
     * Loads when nothing is cached or the cached value is a default user, such as the placeholder
     * set by initUser or releaseCache.
     */
    fun getUser(): Flowable<User> = if (cacheUser.value != null && cacheUser.value?.isDefault() == false)
        cacheFlowable else loadUser()

    fun getCacheUser(): Flowable<User> = cacheFlowable

    fun changeUserNameAndAvatar(newName: String, newAvatar: Avatar): Single<UserSettings> =
        userRepository.changeUserNameAndAvatar(newName, newAvatar)
            .flatMap { settings -> tryUpdateCashUserSettings(settings).toSingleDefault(settings) }

    fun enableAdultContent(enable: Boolean): Single<UserSettings> =
        userRepository.enableAdultContent(enable)
            .flatMap { settings -> tryUpdateCashUserSettings(settings).toSingleDefault(settings) }

    fun setWordSet(countWords: Int): Single<UserSettings> =
        userRepository.setWordSet(countWords)
            .flatMap { settings -> tryUpdateCashUserSettings(settings).toSingleDefault(settings) }

    fun getUserSubscriptionType(): Flowable<SubscriptionType> = getUser().map { user -> user.subscription }

    fun getUserRatingAboutApp(): Int = userRepository.getUserRatingAboutApp()

    fun setUserRatingAboutApp(rating: Int) {
        userRepository.saveUserRatingAboutApp(rating)
    }

    /**
     * Errors are only logged and nothing is returned, so callers cannot wait for the reset.
     */
    fun releaseCache() {
        saveUserToCache(User())
            .subscribe(
                {},
                { Timber.e(it, "Failed to release user cache") }
            )
    }

    fun hasUserEmail(): Boolean = !preferencesManager.getUserEmail().isNullOrBlank()

    fun getUserLanguageCode(): Flowable<String> = getUser().map { user -> user.languageCode }
    fun getUserLanguageToLearnCode(): Flowable<String> = getUser().map { user -> user.activeProfile }

    fun changeUserLanguage(languageCode: String): Completable =
        getUserLanguageToLearnCode().firstOrError()
            .flatMapCompletable { changeUserLanguages(languageCode, it) }

    fun changeUserLanguageToLearn(languageToLearnCode: String): Completable =
        getUserLanguageCode().firstOrError()
            .flatMapCompletable { changeUserLanguages(it, languageToLearnCode) }

    fun changeUserLanguages(languageCode: String, languageToLearnCode: String): Completable =
        userRepository.changetUserLanguages(languageCode, languageToLearnCode)
            .andThen(modifyCacheUser { user ->
                user.copy(
                    languageCode = languageCode,
                    activeProfile = languageToLearnCode
                )
            })

    private fun initUser() {
        // An empty cache, which calls the completion callback, and an error both seed an empty
        // User, so the processor always gets a first value.
        userRepository.getCacheUser().subscribe(
            { user -> cacheUser.onNext(user) },
            {
                Timber.e("Failed to init user with cache from repo")
                cacheUser.onNext(User())
            },
            { cacheUser.onNext(User()) }
        )
    }

    private fun tryUpdateCashUserSettings(newSettings: UserSettings): Completable =
        modifyCacheUser { user -> user.copy(settings = newSettings) }

    /**
     * Applies modify to the current cached user and saves the result, keeping every field that
     * modify leaves unchanged.
     */
    private fun modifyCacheUser(modify: (User) -> User): Completable =
        cacheFlowable.firstOrError()
            .map(modify)
            .flatMapCompletable(::saveUserToCache)

    private fun saveUserToCache(user: User): Completable =
        userRepository.saveCacheUser(user).doOnComplete {
            updatePrefs(user)
            cacheUser.onNext(user)
        }

    private fun updatePrefs(user: User) {
        preferencesManager.setUserId(user.id)
        preferencesManager.setUserLang(user.languageCode)
        preferencesManager.setLanguageToLearn(user.activeProfile)
        preferencesManager.saveUserSubscriptionType(user.subscription)
    }
}
