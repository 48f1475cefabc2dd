/*
 * Dagger singleton component that builds a RemoteConfigProvider from a context provider, a config
 * type, a common API provider and the bindings in ApiConfigModule. Initializer is the only way to
 * build it. It passes the three dependencies to the generated builder and returns the result typed
 * only as RemoteConfigProvider.
 */
package com.alnetor.apiconfig.di

import com.alnetor.di.CommonApiProvider
import com.alnetor.ewa_core.di.ContextProvider
import com.alnetor.ewa_core.remoteconfig.ConfigType
import com.alnetor.ewa_core.remoteconfig.RemoteConfigProvider
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [
        CommonApiProvider::class,
        ConfigType::class,
        ContextProvider::class
    ],
    modules = [ApiConfigModule::class]
)
interface ApiConfigComponent : RemoteConfigProvider {

    /**
     * The private constructor leaves the companion's init as the only entry point.
     */
    class Initializer private constructor() {

        companion object {
            fun init(
                contextProvider: ContextProvider,
                configType: ConfigType,
                commonApiProvider: CommonApiProvider
            ): RemoteConfigProvider {
                return DaggerApiConfigComponent.builder()
                    .contextProvider(contextProvider)
                    .configType(configType)
                    .commonApiProvider(commonApiProvider)
                    .build()
            }
        }
    }
}
