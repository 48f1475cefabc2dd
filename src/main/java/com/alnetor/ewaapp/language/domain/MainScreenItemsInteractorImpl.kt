/*
 * Takes the visibility settings for the user's language from the repository list and fails the
 * returned Single if no entry matches or if every item flag is off.
 */
package com.alnetor.ewaapp.language.domain

import com.alnetor.ewaapp.language.data.model.MainScreenItemsVisibilitiesModel
import com.alnetor.ewaapp.managers.PreferencesManager

import io.reactivex.Single

class MainScreenItemsInteractorImpl(
        private val languageDependentDataRepository: LanguageDependentDataRepository,
        private val preferencesManager: PreferencesManager
) : MainScreenItemsInteractor {
    override fun getMainScreenItemsVisibilitiesModel(): Single<MainScreenItemsVisibilitiesModel> =
            languageDependentDataRepository.getMainScreenItemsVisibilitiesModel()
                    .map {
                        // The first entry whose lang equals preferencesManager.userLang wins. If
                        // none matches, the throw inside map becomes an error of the Single.
                        val mainScreenItemsVisibilitiesModel = it.firstOrNull { mainScreenItemsVisibilitiesModel -> mainScreenItemsVisibilitiesModel.lang == preferencesManager.userLang }
                                ?: throw Throwable(" was null")
                        // An entry with movies, vocabulary, books and courses all false is
                        // rejected as well, so a successful result always shows at least one item.
                        if (!mainScreenItemsVisibilitiesModel.isMovies && !mainScreenItemsVisibilitiesModel.isVocabulary &&
                                !mainScreenItemsVisibilitiesModel.isBooks && !mainScreenItemsVisibilitiesModel.isCourses) {
                        throw Throwable(" had no true flags for items")
                        }
                        mainScreenItemsVisibilitiesModel
                    }
}
