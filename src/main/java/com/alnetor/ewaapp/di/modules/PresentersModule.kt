/*
 * Tells Dagger how to build each screen's presenter by binding the Presenter interface of every
 * MVP contract to its concrete presenter class. Each provider takes its arguments from the graph
 * and passes them straight to the presenter constructor in the same order. The graph must
 * therefore hold bindings for ApiClient, PreferencesManager, DbProviderFactory,
 * DictionaryInteractor, FieldsHelper and QdslHelper, which every presenter here receives first.
 * Some presenters take further dependencies after those six. No provider here carries a scope
 * annotation, so each injection of a Presenter interface yields a fresh presenter instance.
 */
package com.alnetor.ewaapp.di.modules

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.api.ApiClient
import com.alnetor.ewaapp.api.QdslHelper
import com.alnetor.ewaapp.api.fields.FieldsHelper
import com.alnetor.ewaapp.data.VideoSamplesRepository
import com.alnetor.ewaapp.data.subscriptions.FavouritesRepository
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.interactors.DictionaryInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.managers.PronunciationPlayerManager
import com.alnetor.ewaapp.mvp.contract.ChooseWordStateMvp
import com.alnetor.ewaapp.mvp.contract.LearnedWordsMvp
import com.alnetor.ewaapp.mvp.contract.LearningCardsMvp
import com.alnetor.ewaapp.mvp.contract.LearningComposeMvp
import com.alnetor.ewaapp.mvp.contract.LearningPairsMvp
import com.alnetor.ewaapp.mvp.contract.LearningTranslateMvp
import com.alnetor.ewaapp.mvp.contract.MaterialDetailsMvp
import com.alnetor.ewaapp.mvp.contract.MaterialWordsMvp
import com.alnetor.ewaapp.mvp.contract.ReleaseComplainMvp
import com.alnetor.ewaapp.mvp.contract.SearchBookMvp
import com.alnetor.ewaapp.mvp.contract.SearchWordsMvp
import com.alnetor.ewaapp.mvp.contract.SettingsNewPasswordMvp
import com.alnetor.ewaapp.mvp.presenters.ChooseWordStatePresenter
import com.alnetor.ewaapp.mvp.presenters.LearnedWordsPresenter
import com.alnetor.ewaapp.mvp.presenters.LearningCardsPresenter
import com.alnetor.ewaapp.mvp.presenters.LearningComposePresenter
import com.alnetor.ewaapp.mvp.presenters.LearningPairsPresenter
import com.alnetor.ewaapp.mvp.presenters.LearningTranslationPresenter
import com.alnetor.ewaapp.mvp.presenters.MaterialDetailsPresenter
import com.alnetor.ewaapp.mvp.presenters.MaterialWordsPresenter
import com.alnetor.ewaapp.mvp.presenters.ReleaseComplainPresenter
import com.alnetor.ewaapp.mvp.presenters.SearchBookPresenter
import com.alnetor.ewaapp.mvp.presenters.SearchWordsPresenter
import com.alnetor.ewaapp.mvp.presenters.SettingsNewPasswordPresenter

import dagger.Module
import dagger.Provides

/**
 * The methods are internal, so they are visible only inside this Kotlin module, but Dagger's
 * generated code compiled in the same module can still call them.
 */
@Module
class PresentersModule {

    /**
     * LearnedWordsPresenter takes the six shared dependencies plus a PronunciationPlayerManager as
     * its seventh argument. The cards, material-words and word-state providers add the same extra.
     */
    @Provides
    internal fun providesLearnedWordsPresenter(apiClient: ApiClient, preferencesManager: PreferencesManager, dbProviderFactory: DbProviderFactory, interactor: DictionaryInteractor, fieldsHelper: FieldsHelper, qdslHelper: QdslHelper, manager: PronunciationPlayerManager): LearnedWordsMvp.Presenter = LearnedWordsPresenter(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper, manager)

    /**
     * The search words screen adds an EventsLogger after the shared six. Because the return type
     * is SearchWordsMvp.Presenter, views inject the contract rather than SearchWordsPresenter
     * itself.
     */
    @Provides
    internal fun providesSearchWordsPresenter(apiClient: ApiClient, preferencesManager: PreferencesManager, dbProviderFactory: DbProviderFactory, interactor: DictionaryInteractor, fieldsHelper: FieldsHelper, qdslHelper: QdslHelper, eventsLogger: EventsLogger): SearchWordsMvp.Presenter = SearchWordsPresenter(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper, eventsLogger)

    /**
     * The book search presenter needs both EventsLogger and ErrorHandler, in that order, which
     * makes eight constructor arguments. Only the material details provider takes as many.
     */
    @Provides
    internal fun providesSearchBookPresenter(apiClient: ApiClient, preferencesManager: PreferencesManager, dbProviderFactory: DbProviderFactory, interactor: DictionaryInteractor, fieldsHelper: FieldsHelper, qdslHelper: QdslHelper, eventsLogger: EventsLogger, errorHandler: ErrorHandler): SearchBookMvp.Presenter = SearchBookPresenter(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper, eventsLogger, errorHandler)

    /**
     * Uses the same seven dependencies as the learned-words provider, ending with the
     * pronunciation manager.
     */
    @Provides
    internal fun providesLearningCardsPresenter(apiClient: ApiClient, preferencesManager: PreferencesManager, dbProviderFactory: DbProviderFactory, interactor: DictionaryInteractor, fieldsHelper: FieldsHelper, qdslHelper: QdslHelper, manager: PronunciationPlayerManager): LearningCardsMvp.Presenter = LearningCardsPresenter(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper, manager)

    /**
     * The pairs, translation, compose, new-password and release-complaint presenters receive only
     * the six shared dependencies.
     */
    @Provides
    internal fun providesLearningPairsPresenter(apiClient: ApiClient, preferencesManager: PreferencesManager, dbProviderFactory: DbProviderFactory, interactor: DictionaryInteractor, fieldsHelper: FieldsHelper, qdslHelper: QdslHelper): LearningPairsMvp.Presenter = LearningPairsPresenter(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper)

    /**
     * The contract is named LearningTranslateMvp while the class is LearningTranslationPresenter,
     * and this provider is what links the two.
     */
    @Provides
    internal fun providesLearningTranslationPresenter(apiClient: ApiClient, preferencesManager: PreferencesManager, dbProviderFactory: DbProviderFactory, interactor: DictionaryInteractor, fieldsHelper: FieldsHelper, qdslHelper: QdslHelper): LearningTranslateMvp.Presenter = LearningTranslationPresenter(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper)

    /**
     * Because the return type is fixed to the contract, another implementation can be swapped in
     * here alone, as long as its constructor accepts these same arguments.
     */
    @Provides
    internal fun providesLearningComposePresenter(apiClient: ApiClient, preferencesManager: PreferencesManager, dbProviderFactory: DbProviderFactory, interactor: DictionaryInteractor, fieldsHelper: FieldsHelper, qdslHelper: QdslHelper): LearningComposeMvp.Presenter = LearningComposePresenter(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper)

    /**
     * All parameter types here are distinct, so putting them in the wrong order against the
     * constructor fails to compile instead of silently swapping arguments.
     */
    @Provides
    internal fun providesSettingsNewPasswordPresenter(apiClient: ApiClient, preferencesManager: PreferencesManager, dbProviderFactory: DbProviderFactory, interactor: DictionaryInteractor, fieldsHelper: FieldsHelper, qdslHelper: QdslHelper): SettingsNewPasswordMvp.Presenter = SettingsNewPasswordPresenter(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper)

    /**
     * Takes the same six arguments in the same order as the settings and compose providers.
     */
    @Provides
    internal fun providesReleaseComplainPresenter(apiClient: ApiClient, preferencesManager: PreferencesManager, dbProviderFactory: DbProviderFactory, interactor: DictionaryInteractor, fieldsHelper: FieldsHelper, qdslHelper: QdslHelper): ReleaseComplainMvp.Presenter = ReleaseComplainPresenter(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper)

    /**
     * MaterialWordsPresenter gets the pronunciation manager as its seventh argument, like the
     * learned-words and cards presenters.
     */
    @Provides
    internal fun providesMaterialWordsPresenter(apiClient: ApiClient, preferencesManager: PreferencesManager, dbProviderFactory: DbProviderFactory, interactor: DictionaryInteractor, fieldsHelper: FieldsHelper, qdslHelper: QdslHelper, manager: PronunciationPlayerManager): MaterialWordsMvp.Presenter = MaterialWordsPresenter(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper, manager)

    /**
     * Although the method is named for movie details, it binds MaterialDetailsMvp.Presenter.
     * Dagger keys bindings by return type, so the method name has no effect on injection.
     * FavouritesRepository and VideoSamplesRepository follow the shared six.
     */
    @Provides
    internal fun providesMovieDetailsPresenter(apiClient: ApiClient, preferencesManager: PreferencesManager, dbProviderFactory: DbProviderFactory, interactor: DictionaryInteractor, fieldsHelper: FieldsHelper, qdslHelper: QdslHelper, favouritesRepository: FavouritesRepository, sampesRepository: VideoSamplesRepository): MaterialDetailsMvp.Presenter = MaterialDetailsPresenter(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper, favouritesRepository, sampesRepository)

    /**
     * ChooseWordStatePresenter also ends with the PronunciationPlayerManager.
     */
    @Provides
    internal fun providesChooseWordStatePresenter(apiClient: ApiClient, preferencesManager: PreferencesManager, dbProviderFactory: DbProviderFactory, interactor: DictionaryInteractor, fieldsHelper: FieldsHelper, qdslHelper: QdslHelper, manager: PronunciationPlayerManager): ChooseWordStateMvp.Presenter = ChooseWordStatePresenter(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper, manager)
}
