/*
 * Declares a singleton-scoped Dagger component that builds CommonApi from CommonApiModule plus an
 * OkHttpProvider, and hands it out as a CommonApiProvider.
 */
package com.alnetor.di

import com.alnetor.ewa_core.di.network.OkHttpProvider
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [OkHttpProvider::class],
    modules = [CommonApiModule::class]
)
interface CommonApiComponent : CommonApiProvider {

    class Initializer private constructor() {
        companion object {
            /**
             * Each call builds a new component, so the singleton CommonApi is shared only within
             * the instance returned.
             */
            fun init(okHttpProvider: OkHttpProvider): CommonApiProvider =
                DaggerCommonApiComponent.builder()
                    .okHttpProvider(okHttpProvider)
                    .build()
        }
    }
}
