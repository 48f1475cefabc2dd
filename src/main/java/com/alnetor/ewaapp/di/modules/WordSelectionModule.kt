/*
 * Supplies the word selection screen's presenter together with a WordSelectionRepository held once
 * per activity scope. The presenter provider is unscoped but the repository is scoped, so every
 * presenter built in the same activity-scoped component receives the same repository instance.
 * Anything stored in that repository is therefore visible to all of them.
 */
package com.alnetor.ewaapp.di.modules

import com.alnetor.ewaapp.api.ApiClient
import com.alnetor.ewaapp.api.QdslHelper
import com.alnetor.ewaapp.api.fields.FieldsHelper
import com.alnetor.ewaapp.data.WordSelectionRepository
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.di.scopes.ActivityScope
import com.alnetor.ewaapp.interactors.DictionaryInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.mvp.contract.WordSelectionMvp
import com.alnetor.ewaapp.mvp.presenters.WordSelectionPresenter

import dagger.Module
import dagger.Provides

@Module
class WordSelectionModule {
    @ActivityScope
    @Provides
    internal fun provideWordSelectionRepository(): WordSelectionRepository {
        return WordSelectionRepository()
    }

    @Provides
    internal fun providesWordSelectionUpdPresenter(apiClient: ApiClient, preferencesManager: PreferencesManager,
                                                   dbProviderFactory: DbProviderFactory, interactor: DictionaryInteractor,
                                                   fieldsHelper: FieldsHelper, qdslHelper: QdslHelper,
                                                   repository: WordSelectionRepository): WordSelectionMvp.Presenter =
            WordSelectionPresenter(apiClient, preferencesManager, dbProviderFactory, interactor,
                    fieldsHelper, qdslHelper, repository)
}
