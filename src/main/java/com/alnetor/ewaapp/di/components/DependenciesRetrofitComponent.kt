/*
 * Builds a standalone singleton-scoped graph from DependenciesRetrofitModule alone and exposes it
 * only through the DependenciesRetrofitProvider interface it extends.
 */
package com.alnetor.ewaapp.di.components

import com.alnetor.ewa_core.di.network.DependenciesRetrofitProvider
import com.alnetor.ewaapp.di.modules.DependenciesRetrofitModule

import dagger.Component

import javax.inject.Singleton

@Component(modules = [DependenciesRetrofitModule::class])
@Singleton
internal interface DependenciesRetrofitComponent : DependenciesRetrofitProvider {

    class Initializer private constructor() {
        companion object {
            /**
             * Each call returns a new component, so module singletons are shared only by holders
             * of that one instance.
             */
            fun init(): DependenciesRetrofitProvider {
                return DaggerDependenciesRetrofitComponent
                    .builder()
                    .build()
            }
        }
    }
}
