/*
 * Supplies the scoped repository and interactor for the vocabulary test subcomponent: the
 * repository wraps ApiService, and the interactor combines that repository with
 * RemoteConfigUseCase. Both ApiService and RemoteConfigUseCase must come from the parent graph.
 */
package com.alnetor.ewaapp.presentation.vocabulary.di

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.presentation.vocabulary.data.VocabularyTestRepositoryImpl
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestInteractor
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestRepository

import dagger.Module
import dagger.Provides

@Module
class VocabularyTestModule() {

    @Provides
    @VocabularyTestScope
    fun provideRepository(
        apiService: ApiService
    ): VocabularyTestRepository {
        return VocabularyTestRepositoryImpl(apiService)
    }

    /**
     * Scoping keeps one interactor per component, so the test items and answers it holds are
     * shared by the activity and every fragment injected by that component.
     */
    @Provides
    @VocabularyTestScope
    fun provideInteractor(
        vocabularyTestRepository: VocabularyTestRepository,
        remoteConfigUseCase: RemoteConfigUseCase
    ): VocabularyTestInteractor {
        return VocabularyTestInteractor(vocabularyTestRepository, remoteConfigUseCase)
    }

}
