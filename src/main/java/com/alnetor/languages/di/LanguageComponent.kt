/*
 * Builds a Dagger graph from LanguageModule and the supplied API and database providers, and hands
 * it out typed only as LanguageProvider, so callers see just that interface.
 */
package com.alnetor.languages.di

import com.alnetor.commondb.di.CommonDbProvider
import com.alnetor.di.CommonApiProvider
import com.alnetor.ewa_core.language.LanguageProvider
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [LanguageModule::class], dependencies = [CommonApiProvider::class, CommonDbProvider::class])
interface LanguageComponent: LanguageProvider {

    class Initializer private constructor() {
        companion object {
            /**
             * Each call creates a separate component, and Dagger's build fails if either
             * dependency was not set.
             */
            fun init(commonApiProvider: CommonApiProvider, commonDbProvider: CommonDbProvider): LanguageProvider =
                DaggerLanguageComponent.builder()
                    .commonApiProvider(commonApiProvider)
                    .commonDbProvider(commonDbProvider)
                    .build()
        }
    }

}
