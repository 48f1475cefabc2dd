/*
 * Gives access to the RemoteConfigUseCase for code that needs remote settings.
 */
package com.alnetor.ewa_core.remoteconfig

interface RemoteConfigProvider {

    fun provideRemoteConfigUseCase(): RemoteConfigUseCase
}
