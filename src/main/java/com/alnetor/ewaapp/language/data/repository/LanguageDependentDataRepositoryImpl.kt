/*
 * Serves the language list, per-language sign-in options and main-screen section switches, reading
 * each from the local Realm cache and falling back to the network when that table is empty. Each
 * of the three public getters copies its rows out of Realm and closes the instance before
 * returning, so the lists stay usable afterwards. A fallback fetch goes through getLanguageInfo,
 * which turns every server row into the three model kinds and replaces all three cached tables at
 * once through saveAll. clearCache empties the same three tables, so the next getter call goes
 * back to the server.
 */
package com.alnetor.ewaapp.language.data.repository

import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.books.books.data.frontmodel.RealmString
import com.alnetor.ewaapp.language.data.dto.AvailableAuthorizationMethodsDTO
import com.alnetor.ewaapp.language.data.dto.AvailableFunctionalDTO
import com.alnetor.ewaapp.language.data.dto.LanguageResponseDTO
import com.alnetor.ewaapp.language.data.dto.LanguageRowDTO
import com.alnetor.ewaapp.language.data.model.AvailableAuthWaysModel
import com.alnetor.ewaapp.language.data.model.LanguageModel
import com.alnetor.ewaapp.language.data.model.MainScreenItemsVisibilitiesModel
import com.alnetor.ewaapp.language.data.net.LanguageDependentDataService
import com.alnetor.ewaapp.language.domain.LanguageDependentDataRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmList
import timber.log.Timber

class LanguageDependentDataRepositoryImpl(private val languageDependentDataService: LanguageDependentDataService) : LanguageDependentDataRepository {

    override fun getLanguages(): Single<List<LanguageModel>> {
        var languageModels: List<LanguageModel>?

        with(Realm.getDefaultInstance()) {
            // copyFromRealm gives unmanaged objects, which remain readable after close() on the
            // next line.
            languageModels = where(LanguageModel::class.java).findAll()?.let { copyFromRealm(it) }
            close()
        }

        // A null or empty cache triggers a full server fetch; only the first list of the triple is
        // returned, though all three lists are saved.
        return if(languageModels.isNullOrEmpty())
            getLanguageInfo().map { it.first }
        else
            Single.just(languageModels!!)
    }

    override fun getAvailableAuthWays(): Single<List<AvailableAuthWaysModel>> {
        var auths: List<AvailableAuthWaysModel>?

        with(Realm.getDefaultInstance()) {
            auths = where(AvailableAuthWaysModel::class.java).findAll()?.run { copyFromRealm(this) }
            close()
        }

        // Same fallback as getLanguages; the rows come from the second element of the fetched
        // triple.
        return if(auths.isNullOrEmpty())
            getLanguageInfo().map { it.second }
        else
            Single.just(auths!!)
    }

    override fun getMainScreenItemsVisibilitiesModel(): Single<List<MainScreenItemsVisibilitiesModel>> {
        var items: List<MainScreenItemsVisibilitiesModel>?

        with(Realm.getDefaultInstance()) {
            items = where(MainScreenItemsVisibilitiesModel::class.java).findAll()?.run { copyFromRealm(this) }
            close()
        }

        return if(items.isNullOrEmpty())
            getLanguageInfo().map { it.third }
        else
            Single.just(items!!)
    }

    override fun clearCache() {
        with(Realm.getDefaultInstance()) {
            // The three deletes run in one transaction, so the tables are emptied together.
            executeTransaction {
                it.delete(LanguageModel::class.java)
                it.delete(AvailableAuthWaysModel::class.java)
                it.delete(MainScreenItemsVisibilitiesModel::class.java)
            }
            close()
        }
    }

    /**
     * The fetch is subscribed on the io scheduler, so the mapping and saveAll below also run off
     * the caller's thread; a failed request or a failed cast ends the Single with an error before
     * anything is saved.
     */
    private fun getLanguageInfo(): Single<Triple<List<LanguageModel>, List<AvailableAuthWaysModel>, List<MainScreenItemsVisibilitiesModel>>> =
            languageDependentDataService.getLanguagesInfo()
            .subscribeOn(Schedulers.io())
            .map {
               // Null rows yield three empty lists. Position records server order: rows en, de
               // give positions 0 and 1.
               val languageModels = (it.result as LanguageResponseDTO).rows?.mapIndexed { index, rowDTO -> makeLanguage(rowDTO, index) }?: listOf()
               // Rows without an authorization block get no auth model, so this list can be
               // shorter than the language list.
               val auths = (it.result as LanguageResponseDTO).rows?.filter {  it.availableAuthorizationMethods != null }?.map { makeAuthModel(it.code, it.availableAuthorizationMethods!!) }?: listOf()
               val items = (it.result as LanguageResponseDTO).rows?.filter {  it.availableFunctional != null }?.map { makeMainScreenItemsVisibilitiesModel(it.code, it.availableFunctional!!) }?: listOf()
               saveAll(languageModels, auths, items)
               Triple(languageModels, auths, items)
            }

    private fun makeLanguage(dto: LanguageRowDTO, index: Int) =
            LanguageModel().apply {
                id = dto._id
                code = dto.code
                name = dto.name
                nativeName = dto.nativeName
                label = dto.label
                position = index
                // Each supported profile string is wrapped in a RealmString; a null list gives an
                // empty RealmList.
                supportedProfiles = RealmList(*dto.supportedProfiles?.map { RealmString().apply { text = it } }?.toTypedArray() ?: arrayOf())
            }

    private fun makeAuthModel(langCode: String, dto: AvailableAuthorizationMethodsDTO) =
            AvailableAuthWaysModel().apply {
                lang = langCode
                // The build flavor decides which flags are set: Ewa copies all four, China only
                // email, Huawei sets huawei to true without reading the DTO; any other flavor only
                // logs and sets no flags here.
                if(BuildHelper.isFlavorEwa()) {
                    email = dto.email == true
                    facebook = dto.facebook == true
                    google = dto.google == true
                    vkontakte = dto.vkontakte == true
                } else if(BuildHelper.isFlavorChina())
                    email = dto.email == true
                else if(BuildHelper.isFlavorHuawei())
                    huawei = true
                else
                    Timber.e("Undefine for current flavor: ${BuildHelper.getCurrentFlavor()}")
            }

    private fun makeMainScreenItemsVisibilitiesModel(langCode: String, dto: AvailableFunctionalDTO) =
            MainScreenItemsVisibilitiesModel().apply {
                lang = langCode
                // Comparing with true turns a null flag into false.
                vocabulary = dto.vocabulary == true
                movies = dto.movies == true
                books = dto.books == true
                courses = dto.courses == true
            }

    private fun saveAll(
            languageModels: List<LanguageModel>,
            authWaysModel: List<AvailableAuthWaysModel>,
            mainScreenItems: List<MainScreenItemsVisibilitiesModel>) {
        // Old rows are deleted first so languages dropped by the server do not linger. The delete
        // and the insert run in one transaction.
        with(Realm.getDefaultInstance()) {
            executeTransaction {
                it.delete(LanguageModel::class.java)
                it.delete(AvailableAuthWaysModel::class.java)
                it.delete(MainScreenItemsVisibilitiesModel::class.java)
                it.copyToRealm(languageModels)
                it.copyToRealm(authWaysModel)
                it.copyToRealm(mainScreenItems)
            }
            close()
        }
    }
}
