/*
 * Builds the interceptor graph from InterceptorModule, drawing on both a context provider and a
 * Flipper provider, and exposes it as an InterceptorProvider that AppComponent.Builder passes to
 * the network component.
 */
package com.alnetor.ewaapp.di.components

import com.alnetor.ewa_core.di.ContextProvider
import com.alnetor.ewa_core.di.network.InterceptorProvider
import com.alnetor.ewaapp.di.modules.InterceptorModule
import com.alnetor.ewaapp.di.providers.FlipperProvider

import dagger.Component

import javax.inject.Singleton

@Component(dependencies = [ContextProvider::class, FlipperProvider::class], modules = [InterceptorModule::class])
@Singleton
internal interface InterceptorComponent : InterceptorProvider {

    class Initializer private constructor() {
        companion object {
            /**
             * Both arguments are required component dependencies, so the Flipper provider has to
             * be built before this is called, as AppComponent.Builder does.
             */
            fun init(contextProvider: ContextProvider, flipperProvider: FlipperProvider): InterceptorProvider {
                return DaggerInterceptorComponent
                    .builder()
                    .contextProvider(contextProvider)
                    .flipperProvider(flipperProvider)
                    .build()
            }
        }
    }
}
