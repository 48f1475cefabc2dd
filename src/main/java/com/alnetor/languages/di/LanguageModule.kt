/*
 * Dagger bindings: LanguageRepositoryImpl serves LanguageRepository and LanguageUseCaseImpl serves
 * LanguageUseCase.
 */
package com.alnetor.languages.di

import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.languages.data.LanguageRepository
import com.alnetor.languages.data.LanguageRepositoryImpl
import com.alnetor.languages.data.LanguageUseCaseImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class LanguageModule {

    @Binds
    abstract fun bindLanguageRepository(repository: LanguageRepositoryImpl): LanguageRepository

    /**
     * One use case per component, so every caller shares its in-memory language state and sees the
     * others' loads.
     */
    @Binds
    @Singleton
    abstract fun bindLanguageUseCase(useCase: LanguageUseCaseImpl): LanguageUseCase
}
