/*
 * Assembles the networking graph with Dagger. NetworkModule builds the OkHttp client from the
 * Context, interceptors and factories that the three dependency interfaces must supply, and
 * callers receive the component only as an OkHttpProvider.
 */
package com.alnetor.network.di.components

import com.alnetor.ewa_core.di.ContextProvider
import com.alnetor.ewa_core.di.network.DependenciesRetrofitProvider
import com.alnetor.ewa_core.di.network.InterceptorProvider
import com.alnetor.ewa_core.di.network.OkHttpProvider
import com.alnetor.network.di.moduls.NetworkModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [NetworkModule::class],
    dependencies = [ContextProvider::class,
        InterceptorProvider::class,
        DependenciesRetrofitProvider::class],
)
interface NetworkComponent : OkHttpProvider {

    class Initializer private constructor() {
        companion object {

            /**
             * Each call builds a new component, so the Singleton scope gives one client per call
             * here, and each new client empties the shared cache directory again.
             */
            fun init(
                contextProvider: ContextProvider,
                interceptorProvider: InterceptorProvider,
                dependenciesRetrofitProvider: DependenciesRetrofitProvider
            )
                    : OkHttpProvider = DaggerNetworkComponent.builder()
                .contextProvider(contextProvider)
                .interceptorProvider(interceptorProvider)
                .dependenciesRetrofitProvider(dependenciesRetrofitProvider)
                .networkModule(NetworkModule())
                .build()

        }
    }
}
