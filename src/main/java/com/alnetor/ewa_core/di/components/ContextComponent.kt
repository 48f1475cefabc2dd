/*
 * Declares a singleton Dagger component whose graph comes from a ContextModule wrapping the
 * Application. It is exposed as a ContextProvider, which components such as CommonDbComponent take
 * as a dependency.
 */
package com.alnetor.ewa_core.di.components

import android.app.Application
import com.alnetor.ewa_core.di.ContextProvider
import com.alnetor.ewa_core.di.modules.ContextModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [ContextModule::class]
)
interface ContextComponent : ContextProvider {

    class Initializer private constructor() {
        companion object {
            /**
             * Builds a fresh graph on every call, so the result should be kept and reused.
             */
            fun init(app: Application): ContextProvider =
                DaggerContextComponent.builder()
                    .contextModule(ContextModule(app))
                    .build()
        }
    }
}
