/*
 * Declares a singleton-scoped Dagger component that builds the common database graph from
 * CommonDbModule plus a ContextProvider, and hands it out as a CommonDbProvider.
 */
package com.alnetor.commondb.di

import com.alnetor.ewa_core.di.ContextProvider
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [ContextProvider::class],
    modules = [CommonDbModule::class]
)
interface CommonDbComponent : CommonDbProvider {

    class Initializer private constructor() {
        companion object {
            /**
             * Each call builds a new component, so singleton bindings are shared only within the
             * instance returned.
             */
            fun init(contextProvider: ContextProvider): CommonDbProvider =
                DaggerCommonDbComponent.builder()
                    .contextProvider(contextProvider)
                    .build()
        }
    }
}
