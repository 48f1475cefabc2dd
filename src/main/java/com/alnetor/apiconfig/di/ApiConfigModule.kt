/*
 * Binds RemoteConfigUseCase to RemoteProperties, so asking for the use case yields a
 * RemoteProperties, kept as one instance per component.
 */
package com.alnetor.apiconfig.di

import com.alnetor.apiconfig.data.RemoteProperties
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class ApiConfigModule {

    @Binds
    @Singleton
    abstract fun bindRemoteConfigUseCase(remoteProperties: RemoteProperties): RemoteConfigUseCase
}
