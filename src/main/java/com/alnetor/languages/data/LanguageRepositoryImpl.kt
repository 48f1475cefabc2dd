/*
 * Supplies language settings from two sources, the remote API and a local cache behind
 * LanguageDao. Remote rows become three lists (languages, allowed sign-in methods and visible
 * main-screen sections) grouped in a LanguageInfo, which can be written to the cache, read back or
 * cleared. Every public method runs its work on the io scheduler. Conversion failures are mostly
 * logged and the row dropped, so one bad row does not fail the whole result.
 */
package com.alnetor.languages.data

import com.alnetor.commonapi.domain.CommonApi
import com.alnetor.commonapi.domain.language.AvailableAuthorizationMethodsResponse
import com.alnetor.commonapi.domain.language.AvailableFunctionalResponse
import com.alnetor.commonapi.domain.language.LanguageResponse
import com.alnetor.commondb.language.AvailableAuthWaysDb
import com.alnetor.commondb.language.AvailableFunctionalDb
import com.alnetor.commondb.language.LanguageDao
import com.alnetor.commondb.language.LanguageDb
import com.alnetor.ewa_core.auth.AuthServiceId
import com.alnetor.ewa_core.domain.model.AvailableAuthWays
import com.alnetor.ewa_core.domain.model.AvailableFunctional
import com.alnetor.ewa_core.domain.model.LanguageModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class LanguageRepositoryImpl @Inject constructor(
    private val commonApi: CommonApi,
    private val languageDao: LanguageDao,
) : LanguageRepository {

    override fun loadLanguageInfo(): Single<LanguageInfo> {
        return commonApi.getLanguagesInfo()
            .subscribeOn(Schedulers.io())
            .map { languageInfoResponse ->

                val languagesResults = languageInfoResponse.result.rows?.mapNotNull {
                    makeLangModel(it)
                } ?: emptyList()

                // Only rows that carry authorization methods produce an entry, so this list can be
                // shorter than the language list; each entry keeps its language code because
                // positions do not line up.
                val authWaysResults = languageInfoResponse.result.rows?.filter {
                    it.availableAuthorizationMethods != null
                }?.mapNotNull {
                    makeAuthModel(
                        it.code!!,
                        it.availableAuthorizationMethods!!
                    )
                } ?: emptyList()

                val availableFunctionalResults = languageInfoResponse.result.rows?.filter {
                    it.availableFunctional != null
                }?.mapNotNull {
                    makeMainScreenItemsVisibilitiesModel(
                        it.code!!,
                        it.availableFunctional!!
                    )
                } ?: emptyList()

                LanguageInfo(
                    languagesResults,
                    authWaysResults,
                    availableFunctionalResults
                )
            }
    }

    override fun getCacheLanguageInfo(): Single<LanguageInfo> {
        // zip emits only after all three DAO reads succeed, and an error in any one fails the
        // whole Single.
        return Singles.zip(
                languageDao.getLanguages(),
                languageDao.getAuthWays(),
                languageDao.getFunctionals()
            ) { languages, authWays, functionals ->
                LanguageInfo(
                    languages.mapNotNull { convert(it) },
                    authWays.mapNotNull { convert(it) },
                    functionals.mapNotNull { convert(it) }
                )
            }
            .subscribeOn(Schedulers.io())
    }

    override fun saveLanguageInfoToCache(languageInfo: LanguageInfo): Completable {
        // Each item's list position is stored as order, e.g. the third language is saved with
        // order 2.
        return insertAll(
                languageInfo.languages.mapIndexed { index, model -> convert(model, index) },
                languageInfo.authWays.mapIndexed { index, model -> convert(model, index) },
                languageInfo.availableFunctionals.mapIndexed { index, model -> convert(model, index) }
            )
            .subscribeOn(Schedulers.io())
    }

    override fun releaseCache(): Completable {
        return Completable.fromCallable {
            languageDao.deleteAll()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * All three lists go to the DAO in one call. No scheduler is set here; saveLanguageInfoToCache
     * adds io.
     */
    private fun insertAll(
        languages: List<LanguageDb>,
        authWays: List<AvailableAuthWaysDb>,
        availableFunctionals: List<AvailableFunctionalDb>
    ): Completable {
        return Completable.fromCallable {
            languageDao.insertAll(
                languages,
                authWays,
                availableFunctionals
            )
        }
    }

    /**
     * A missing field makes a !! throw, and the catch logs it and returns null so the caller skips
     * that language.
     */
    private fun makeLangModel(response: LanguageResponse): LanguageModel? =
        try {
            LanguageModel(
                response._id!!,
                response.code!!,
                response.name!!,
                response.label!!,
                response.nativeName!!,
                response.supportedProfiles!!
            )
        } catch (e: Throwable) {
            Timber.e(e)
            null
        }

    private fun makeAuthModel(
        langCode: String,
        response: AvailableAuthorizationMethodsResponse
    ): AvailableAuthWays {
        // Only flags that are exactly true add a method, and false or null leave it out. Example:
        // email true, google true, facebook null and vkontakte false give [MANUAL, GOOGLE], always
        // in this fixed order.
        val authWays = mutableListOf<AuthServiceId>()
        if (response.email == true)
            authWays.add(AuthServiceId.MANUAL)
        if (response.facebook == true)
            authWays.add(AuthServiceId.FACEBOOK)
        if (response.google == true)
            authWays.add(AuthServiceId.GOOGLE)
        if (response.vkontakte == true)
            authWays.add(AuthServiceId.VK)

        return AvailableAuthWays(
            language = langCode,
            authServiceIds = authWays
        )
    }

    /**
     * A null flag counts as false, so a section is visible only when the server sends true.
     */
    private fun makeMainScreenItemsVisibilitiesModel(langCode: String, response: AvailableFunctionalResponse): AvailableFunctional =
        AvailableFunctional(
            langCode,
            response.vocabulary == true,
            response.courses == true,
            response.books == true
        )

    private fun convert(model: LanguageModel, order: Int) = LanguageDb(
        model.id,
        model.code,
        model.name,
        model.label,
        model.nativeName,
        model.supportedProfiles,
        order
    )

    /**
     * A cached row with a null code, name, label, nativeName or supportedProfiles is logged at
     * info level and skipped.
     */
    private fun convert(db: LanguageDb): LanguageModel? = try {
        LanguageModel(
            db.id,
            db.code!!,
            db.name!!,
            db.label!!,
            db.nativeName!!,
            db.supportedProfiles!!
        )
    } catch (e: Throwable) {
        Timber.i(e)
        null
    }

    /**
     * Sign-in methods are stored by enum constant name, e.g. [MANUAL, GOOGLE] becomes ["MANUAL",
     * "GOOGLE"], and the reverse convert restores them with valueOf.
     */
    private fun convert(model: AvailableAuthWays, order: Int) = AvailableAuthWaysDb(
        model.language,
        model.authServiceIds.map(AuthServiceId::name),
        order
    )

    /**
     * valueOf throws on a name no AuthServiceId constant has, and a null list fails the !!. Either
     * way the whole entry is dropped, not just the bad name.
     */
    private fun convert(db: AvailableAuthWaysDb): AvailableAuthWays? = try {
        AvailableAuthWays(
            db.language,
            db.authServiceIds!!.map(AuthServiceId::valueOf)
        )
    } catch (e: Throwable) {
        Timber.i(e)
        null
    }

    private fun convert(model: AvailableFunctional, order: Int) = AvailableFunctionalDb(
        model.language,
        model.vocabulary,
        model.courses,
        model.books,
        order
    )

    /**
     * Unlike the remote mapping, a null flag here is not read as false; it drops the entry.
     */
    private fun convert(db: AvailableFunctionalDb): AvailableFunctional? = try {
        AvailableFunctional(
            db.language,
            db.vocabulary!!,
            db.courses!!,
            db.books!!
        )
    } catch (e: Throwable) {
        Timber.i(e)
        null
    }
}
