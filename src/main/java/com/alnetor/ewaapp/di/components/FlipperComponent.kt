/*
 * Builds a singleton-scoped graph that takes its context from a ContextProvider, adds
 * FlipperModule's bindings and hands the result out as a FlipperProvider.
 */
package com.alnetor.ewaapp.di.components

import com.alnetor.ewa_core.di.ContextProvider
import com.alnetor.ewaapp.di.modules.FlipperModule
import com.alnetor.ewaapp.di.providers.FlipperProvider

import dagger.Component

import javax.inject.Singleton

@Component(dependencies = [ContextProvider::class], modules = [FlipperModule::class])
@Singleton
internal interface FlipperComponent : FlipperProvider {

    class Initializer private constructor() {
        companion object {
            fun init(contextProvider: ContextProvider): FlipperProvider {
                // The module instance is created and passed explicitly. The generated build()
                // throws IllegalStateException if the context provider is left unset.
                return DaggerFlipperComponent
                    .builder()
                    .contextProvider(contextProvider)
                    .flipperModule(FlipperModule())
                    .build()
            }
        }
    }
}
