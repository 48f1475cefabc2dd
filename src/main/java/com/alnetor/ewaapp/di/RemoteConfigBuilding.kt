/*
 * Builds this app's remote configuration provider by handing the context provider, the EWA config
 * type and the shared API provider to the API config component's initializer.
 */
package com.alnetor.ewaapp.di

import com.alnetor.apiconfig.di.ApiConfigComponent
import com.alnetor.di.CommonApiProvider
import com.alnetor.ewa_core.di.ContextProvider
import com.alnetor.ewa_core.remoteconfig.ConfigType
import com.alnetor.ewa_core.remoteconfig.RemoteConfigProvider

fun buildRemoteConfigProvider(
    contextProvider: ContextProvider,
    commonApiProvider: CommonApiProvider
): RemoteConfigProvider {
    return ApiConfigComponent.Initializer.init(
        contextProvider,
        ConfigType.EWA,
        commonApiProvider
    )
}
