/*
 * Serves the language list from a repository through an in-memory BehaviorSubject cache and
 * combines it with the user's language codes from UserInteractor. getLanguages reuses the cache
 * once it holds a value; otherwise loadLanguages fetches, pushes into the subject and switches to
 * the cached stream. releaseCache replaces the subject, so the next read reloads.
 */
package com.alnetor.ewaapp.domain.interactors

import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.domain.model.AuthServiceId
import com.alnetor.ewaapp.domain.model.AvailableAuthWays
import com.alnetor.ewaapp.domain.model.ComplexLanguageModel
import com.alnetor.ewaapp.domain.model.LanguageModel
import com.alnetor.ewaapp.domain.repository.LanguageRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale

class LanguageInteractor(
    internal val languageRepository: LanguageRepository,
    private val userInteractor: UserInteractor
) {
    /**
     * Holds the latest list; hasValue() decides whether a fetch is needed.
     */
    private lateinit var cacheLanguages: BehaviorSubject<List<LanguageModel>>
    private lateinit var cacheFlowable: Flowable<List<LanguageModel>>

    internal var availableAuthWays: AvailableAuthWays? = null

    init {
        releaseCache()
    }

    /**
     * After the single fetch emits, subscribers follow cacheFlowable, so later pushes into the
     * subject reach them too.
     */
    fun loadLanguages(): Flowable<List<LanguageModel>>{
        return languageRepository.getLanguages()
            .subscribeOn(Schedulers.io())
            .doOnSuccess { languages ->
                cacheLanguages.onNext(languages)
            }
            .toFlowable()
            .flatMap {cacheFlowable}
    }

    fun getLanguages(): Flowable<List<LanguageModel>> {
        return if (cacheLanguages.hasValue()) {
            cacheFlowable
        } else {
            loadLanguages()
        }
    }

    /**
     * firstOrError fails on an empty code stream, and that error, like any upstream one, falls
     * back to the device locale's language.
     */
    fun getAvailableAuthWays(): Single<AvailableAuthWays> {
        return userInteractor.getUserLanguageCode()
            .firstOrError()
            .onErrorReturnItem(Locale.getDefault().language)
            .flatMap(AvailableAuthWaysMapper(this))
    }

    fun getComplexLanguages(): Flowable<ComplexLanguageModel> {
        return userInteractor.getUser()
            .flatMap(ComplexLanguagesMapper(this))
    }

    fun getUserSupportedLanguages(): Flowable<List<LanguageModel>> {
        return userInteractor.getUserLanguageToLearnCode()
            .flatMap {
                getLanguages()
                    .map(UserSupportedLanguagesMapper(it))
            }
    }

    /**
     * Completing the old subject ends streams built on it; the new empty subject makes the next
     * getLanguages reload. Called from init to set both lateinit fields.
     */
    fun releaseCache() {
        if (this::cacheLanguages.isInitialized) {
            cacheLanguages.onComplete()
        }
        cacheLanguages = BehaviorSubject.create()
        cacheFlowable = cacheLanguages.toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
    }

    /**
     * An empty result map makes first() throw, which map turns into an error on the Flowable.
     */
    internal fun getLanguageByCode(code: String): Flowable<LanguageModel> {
        return getLanguagesByCodes(listOf(code))
            .map {it.values.first()}
    }

    internal fun getLanguagesByCodes(codes: List<String>): Flowable<Map<String, LanguageModel>> {
        return getLanguages()
            .map(LanguagesByCodesMapper(codes))
    }

    /**
     * Yields exactly one auth way: HUAWEI_ID on the Huawei flavor, MANUAL on every other flavor.
     */
    internal fun createDefaultAvailableAuthWays(language: String): AvailableAuthWays {
        val defaultServiceId =
            if (BuildHelper.isFlavorHuawei()) {
                AuthServiceId.HUAWEI_ID
            } else {
                AuthServiceId.MANUAL
            }
        return AvailableAuthWays(
            language,
            listOf(defaultServiceId)
        )
    }
}
