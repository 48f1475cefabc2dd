/*
 * Answers language questions for the app by combining the user's stored settings from
 * UserInteractor with language data from LanguageUseCase: which sign-in ways apply, the user's
 * own, learned and offered languages, which languages support the learned profile, and which
 * main-screen features are on. Most methods start from a user stream and then look up matching
 * entries by language code. Auth ways are cached in one mutable field keyed by language, so
 * repeated calls for the same language skip the fetch. The private helpers turn codes into models,
 * and a code with no match fails the stream.
 */
package com.alnetor.ewaapp.domain.interactors

import com.alnetor.ewa_core.auth.AuthServiceId
import com.alnetor.ewa_core.domain.model.AvailableAuthWays
import com.alnetor.ewa_core.domain.model.AvailableFunctional
import com.alnetor.ewa_core.domain.model.ComplexLanguageModel
import com.alnetor.ewa_core.domain.model.LanguageModel
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.domain.entity.User
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher
import timber.log.Timber
import java.util.Locale

class LanguageInteractorFacade(
        private val userInteractor: UserInteractor,
        private val languageUseCase: LanguageUseCase
) {

    /**
     * Last auth ways result, written only in doOnSuccess below; it is reused only while its
     * language matches the requested one.
     */
    private var availableAuthWays: AvailableAuthWays? = null

    fun getAvailableAuthWays(): Single<AvailableAuthWays> {
        return userInteractor.getCacheUser()
                .firstOrError()
                .flatMap {
                    if (it.isDefault()) {
                        // error() throws IllegalStateException. The onErrorReturnItem below turns
                        // this, and any failure reading the user or the language code, into the
                        // device locale language, such as "en".
                        error("User doesn't exist")
                    }
                    userInteractor.getUserLanguageCode().firstOrError()
                }
                .onErrorReturnItem(Locale.getDefault().language)
                .flatMap {
                    when {
                        // The match ignores case, so a cached "EN" serves a request for "en".
                        // While the cache is null, the safe call yields null and the comparison is
                        // false, so a fetch follows.
                        availableAuthWays?.language.equals(it, true) -> {
                            Single.just(availableAuthWays!!)
                        }
                        else -> {
                            // Only the first emitted list is used. If no entry matches the
                            // language, a default with a single auth service is built.
                            languageUseCase.getAvailableAuthWays()
                                    .subscribeOn(Schedulers.io())
                                    .firstOrError()
                                    .map { list ->
                                        list
                                                .firstOrNull { item ->
                                                    item.language.equals(it, true)
                                                } ?: createDefaultAvailableAuthWays(it)
                                    }
                                    .doOnSuccess { ways ->
                                        availableAuthWays = ways
                                    }
                        }
                    }
                }
    }

    fun getComplexLanguages(): Flowable<ComplexLanguageModel> {
        return userInteractor.getUser()
                .flatMap { user ->
                    val userLanguage = getLanguageByCode(user.languageCode)
                    // activeProfile is looked up as a language code, giving the language being
                    // learned.
                    val languageToLearn = getLanguageByCode(user.activeProfile)
                    val supportedLanguagesToLearn = userLanguage
                            .flatMap { userLanguage ->
                                val supportedProfiles = userLanguage.supportedProfiles
                                // Codes in supportedProfiles without a matching language are
                                // dropped, so the list can be shorter than supportedProfiles.
                                getLanguagesByCodes(supportedProfiles).map { codeToLanguageMap ->
                                    codeToLanguageMap.filterKeys { supportedProfiles.contains(it) }.values.toList()
                                }
                            }
                    // zip pairs emissions by index, giving one model per round in which all three
                    // streams have emitted. Each of the three subscribes to getLanguages on its
                    // own.
                    Flowable.zip(
                            userLanguage,
                            languageToLearn,
                            supportedLanguagesToLearn,
                            Function3<LanguageModel, LanguageModel, List<LanguageModel>, ComplexLanguageModel> { userLanguage,
                                                                                                                 languageToLearn,
                                                                                                                 supportedLanguagesToLearn ->
                                ComplexLanguageModel(
                                        userLanguage,
                                        languageToLearn,
                                        supportedLanguagesToLearn
                                )
                            }
                    )
                }
    }

    fun getUserSupportedLanguages(): Flowable<List<LanguageModel>> {
        // switchMap drops the previous languages subscription whenever the code to learn changes.
        return userInteractor.getUserLanguageToLearnCode()
                .switchMap { userLanguageCodeToLearn ->
                    languageUseCase.getLanguages()
                            .map { list ->
                                // filter language that supports the profile (not the language)
                                list.filter { it.containsSupportedProfile(userLanguageCodeToLearn) }
                            }
                }
    }

    fun getMainScreenAvailableFunctional(): Flowable<AvailableFunctional> {
        // Users with a blank language code are skipped. A missing entry for the user's language,
        // or an entry with all three flags false, throws inside map, which ends the stream with
        // that error.
        return userInteractor.getCacheUser()
                .filter { it.languageCode.isNotBlank() }
                .switchMap { user ->
                    languageUseCase.getAvailableFunctional()
                            .map {
                                val available = it.find { available -> available.language == user.languageCode }
                                        ?: throw Throwable(" was null")
                                if (!available.vocabulary && !available.books && !available.courses) {
                                    throw Throwable(" had no true flags for items")
                                }
                                available
                            }
                }
    }

    fun refreshLanguages(): Flowable<List<LanguageModel>> {
        return languageUseCase.loadLanguages()
    }

    /**
     * With one code, an empty map makes first() throw NoSuchElementException; it is logged and
     * rethrown, so the stream errors.
     */
    private fun getLanguageByCode(code: String): Flowable<LanguageModel> {
        return getLanguagesByCodes(listOf(code)).map {
            try {
                it.values.first()
            } catch (error: Throwable) {
                Timber.e("Invalid language code: language code is $code")
                throw error
            }
        }
    }

    /**
     * Codes are matched with equalsWithLanguage, codes with no match are left out, and duplicate
     * codes collapse into one map key.
     */
    private fun getLanguagesByCodes(codes: List<String>): Flowable<Map<String, LanguageModel>> {
        return languageUseCase.getLanguages().map { languages ->
            codes.mapNotNull { code ->
                languages.find { it.equalsWithLanguage(code) }?.let { code to it }
            }.toMap()
        }
    }

    /**
     * The default sign-in service depends on the build flavor.
     */
    private fun createDefaultAvailableAuthWays(language: String): AvailableAuthWays {
        return if (BuildHelper.isFlavorHuawei()) {
            AvailableAuthWays(language, listOf(AuthServiceId.HUAWEI_ID))
        } else {
            AvailableAuthWays(language, listOf(AuthServiceId.MANUAL))
        }
    }
}
